/*
 * Draws a chip package pinout over the view's image and lets the user pinch to zoom and drag to
 * pan it. The insulation string picks the drawing path. A DIP is built from row bitmaps with
 * labels on both sides. A QFP gets pin bitmaps on all four sides of a square body. A SIL is a
 * single pin column. Any other key is looked up in PackageLayouts for fractional text positions.
 * onMeasure stores viewWidth and writes a layout height derived from the package, pin count and
 * scale, and onDraw depends on those values. onTouch changes scale and the zoom pivot, then asks
 * for a new layout and redraw. The setters fill in the package, labels, pin count and type before
 * drawing.
 */
package midaren.ammsoft.midaren.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import midaren.ammsoft.midaren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.DipPackageLayout;
import unnamed.PackageLayouts;
import unnamed.PinLabelSet;
import unnamed.PinPosition;
import unnamed.ScalableImageView;

/**
 * Covers the StaticLayout constructor used in onDraw, which is deprecated on newer Android
 * versions.
 */
@SuppressWarnings("deprecation")
public class ComponentImageView extends ScalableImageView implements View.OnTouchListener {

    /**
     * The DIP path puts half of these pins on each side and QFP puts pinCount/4 on each side
     * (integer division), while SIL draws them all in one column.
     */
    public int pinCount = 8;
    /**
     * Set only in onMeasure from the measure specs; the drawing code reads these instead of
     * getWidth(), so onDraw relies on a prior measure pass.
     */
    public int viewWidth, viewHeight;
    /**
     * Lower-cased by setInsulation; "dip", "qfp" and "sil" are drawn in code, and any other value
     * is used as a drawable name and a layout key.
     */
    public String insulation = "dip";
    /**
     * The values basic, board, cables and special make onMeasure size the height from the
     * drawable's aspect ratio instead of the package geometry.
     */
    public String pinoutType = "component";
    /**
     * Entry n-1 is the label for pin n; setPinoutDescription replaces the whole list.
     */
    public ArrayList<String> pinoutLabels = new ArrayList<>();
	/**
	 * Its layouts map gives, per package key, the pin text positions used by the generic drawing
	 * branch and by hasPinoutLabels.
	 */
	public final PackageLayouts pinoutRegistry = new PackageLayouts();
    /**
     * One of NONE, DRAG or ZOOM; it is set by the down and pointer events and read on each move.
     */
    public int touchMode = NONE;
    /**
     * pinchStartDistance is the finger spacing at the previous zoom step; scale is the canvas
     * zoom, applied about the pivot (offsetX, offsetY); lastTouchX/Y hold the previous finger
     * position for drag deltas.
     */
    public float pinchStartDistance = 1f, scale = 1f, lastTouchX = 0f, lastTouchY = 0f,
			offsetX = 0f, offsetY = 0f;
	/**
	 * A release within 200 ms of this time counts as a click.
	 */
	public long lastTapTime;
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	/**
	 * Caps zoom only outside full screen; onTouch also enforces a floor of 0.5.
	 */
	private static final float MAX_SCALE = 1.8f;
	public Boolean fullScreen = false;
	/**
	 * Passed to each PinLabelSet through setInformation before its isHidden results are used.
	 */
	public String information = "";

    public ComponentImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

	/**
	 * Lower-cases the package name and strips hyphens, so "SO-8" becomes "so8"; this string serves
	 * both as the drawable resource name and as the layout key.
	 */
	private String getInsulationImageFile () {
		return insulation.toLowerCase().replace("-", "");
	}

    /**
     * The three packages drawn in code report true without a lookup; any other package is true
     * only when getIdentifier finds a drawable, since it returns 0 when there is none.
     */
    public final Boolean hasInsulationImage () {
        if (insulation.equals("dip")) return true;
		if (insulation.equals("qfp")) return true;
        if (insulation.equals("sil")) return true;
        return this.getResources().getIdentifier(getInsulationImageFile(), "drawable",
				this.getContext().getPackageName()) > 0;
    }

    /**
     * True for the three built-in packages and the special types; otherwise true only if the
     * registry holds a non-empty position list for the key.
     */
    public final Boolean hasPinoutLabels () {
       	if (insulation.equals("dip")) return true;
		if (insulation.equals("qfp")) return true;
        if (insulation.equals("sil")) return true;
        if (isSpecialType()) return true;

		String key = getInsulationImageFile();
		// Falls back to the first three characters only when the full key is missing and is longer
		// than three characters; for example, "abcd5" falls back to "abc" when only "abc" is
		// registered. onDraw's generic branch applies the same rule, so the two must stay in step.
		if (!PackageLayouts.keys.contains(key) && key.length() > 3)
			if (PackageLayouts.keys.contains(key.substring(0, 3)))
				key = key.substring(0, 3);

		HashMap<String, ArrayList<PinPosition>> layouts = pinoutRegistry.layouts;
		// An unknown key yields an empty list, which makes the method return false.
		ArrayList<PinPosition> pins = layouts.containsKey(key) ? layouts.get(key) : new ArrayList<PinPosition>();
		if (pins.size() == 0)
			return false;
        return true;
    }

    /**
     * Draws the image, then the pinout for the current package, all inside the zoomed canvas.
     */
    @Override
	public final void onDraw(Canvas canvas) {
		
	    Log.e("scale", String.valueOf(scale));
        Log.e("xZoom", String.valueOf(offsetX));
        Log.e("yZoom", String.valueOf(offsetY));

        // Scaling before super.onDraw makes the image and every pinout drawn afterwards zoom
        // together about (offsetX, offsetY).
        canvas.scale(scale, scale, offsetX, offsetY);
        super.onDraw(canvas);
        // The touch listener is attached from here, so zoom and pan only start working after the
        // first draw.
        setOnTouchListener(this);
                       
        if (insulation.equals("dip")) {
			Context context = getContext();
			DipPackageLayout dip = new DipPackageLayout();
			// A fresh label set on each draw; its isHidden decides which pin numbers and labels
			// below are left out.
			PinLabelSet pinLabels = new PinLabelSet(3, (byte) 0);
			dip.pinLabels = pinLabels;

			// All bitmaps are decoded again on every draw.
			Bitmap topBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.top_dip);
			dip.bottom = BitmapFactory.decodeResource(context.getResources(), R.drawable.bottom_dip);
			dip.middle = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_dip);
			dip.pinLeft = BitmapFactory.decodeResource(context.getResources(), R.drawable.dip_pin_left);
			dip.pinRight = BitmapFactory.decodeResource(context.getResources(), R.drawable.dip_pin_right);

			// Both objects use the view's pin count.
			pinLabels.pinCount = dip.pinCount = pinCount;
			dip.viewWidth = viewWidth;
			dip.labels = pinoutLabels;
			pinLabels.setInformation(information);
			if (fullScreen) {
				// center the package vertically
				dip.topOffset = (getLayoutParams().height - (int) (dip.viewWidth / 10.0f * dip.pinCount / 2.0f)) / 2;
			}

			// The top and bottom rows each carry one pin pair, so 8 pins give 2 middle rows and 4
			// pins give none.
			int middleRows = (dip.pinCount - 4) / 2;
			// The body fills the middle third of the width; a viewWidth of 600 gives columns 200
			// to 400 and rows 60 high.
			int left = Math.round(dip.viewWidth / 3.0f);
			int right = Math.round(dip.viewWidth * 2.0f / 3.0f);
			int rowHeight = dip.viewWidth / 10;

			Paint boxPaint = new Paint();
			boxPaint.setAntiAlias(true);
			boxPaint.setFilterBitmap(true);
			boxPaint.setDither(true);

			//Draw top row
			Rect rect = new Rect(left, dip.topOffset, right, rowHeight + dip.topOffset);
			canvas.drawBitmap(topBitmap, null, rect, boxPaint);
			// Row indexes passed to drawPins start at 1 for the top row, run 2 to middleRows+1 for
			// the middle rows, and end at middleRows+2 for the bottom row.
			dip.drawPins(canvas, rect, boxPaint, 1);

			//Draw middle rows
			int rowTop = dip.topOffset + rowHeight;
			for (int i = 0; i < middleRows; i++) {
				int rowBottom = rowTop + rowHeight;
				Rect rowRect = new Rect(left, rowTop, right, rowBottom);
				dip.drawPins(canvas, rowRect, boxPaint, i + 2);
				canvas.drawBitmap(dip.middle, null, rowRect, boxPaint);
				rowTop = rowBottom;
			}

			//Draw bottom row
			Rect bottomRect = new Rect(left, rowTop, right, rowHeight + rowTop);
			canvas.drawBitmap(dip.bottom, null, bottomRect, boxPaint);
			dip.drawPins(canvas, bottomRect, boxPaint, middleRows + 2);

			PinLabelSet hidden = dip.pinLabels;
			// Labels and pin numbers are drawn only when a description has been set.
			if (dip.labels.size() != 0) {
				TextPaint textPaint = new TextPaint();
				textPaint.setAntiAlias(true);
				textPaint.setFilterBitmap(true);
				textPaint.setDither(true);
				textPaint.setTextSize(dip.viewWidth / 35.0f);

				int half = dip.pinCount / 2;
				float topOffset = dip.topOffset;
				float width = dip.viewWidth;
				// These are baseline offsets within the first row; each later row is one rowStep
				// (viewWidth/10) further down.
				float numberY = width / 17.0f + topOffset;
				float labelY = width / 32.0f + topOffset;
				float rowStep = width / 10.0f;

				Rect bounds = new Rect();
				// The width of a single digit is used to right-align multi-digit pin numbers on
				// the right side.
				textPaint.getTextBounds("8", 0, 1, bounds);
				int digitWidth = bounds.width();

				//Left side, top to bottom
				for (int i = 0; i < half; i++) {
					String line = "";
					// An index past the end of the label list throws and shows "?", while a hidden
					// pin gets an empty label.
					try {
						String label = dip.labels.get(i);
						if (!hidden.isHidden(i + 1))
							line = label;
					} catch (Exception e) {
						line = "?";
					}
					textPaint.getTextBounds(line, 0, line.length(), bounds);
					// The text wraps in a column about a third of the view wide, and
					// ALIGN_OPPOSITE right-aligns it so it ends against the body.
					StaticLayout staticLayout = new StaticLayout(line, textPaint, dip.viewWidth * 98 / 300, Layout.Alignment.ALIGN_OPPOSITE, 1, 0, false);
					int lineCount = staticLayout.getLineCount();
					float lineShift = 0f;
					// Wrapped labels are lifted by half their extra height so the block stays
					// centred on its pin; for example, 3 lines with a bound height of 10 shift up
					// by 2*1.3*10/2 = 13.
					if (lineCount > 1)
						lineShift = (lineCount - 1) * 1.3f * bounds.height() / 2f;
					canvas.save();
					float rowY = i * rowStep;
					canvas.translate(0, labelY - lineShift + rowY);
					staticLayout.draw(canvas);
					canvas.restore();
					// Integer division runs first: a viewWidth of 600 gives 200*1.13 = 226, just
					// inside the body's left edge.
					float numberX = dip.viewWidth / 3 * 1.13f;
					if (!hidden.isHidden(i + 1))
						canvas.drawText(String.valueOf(i + 1), numberX, rowY + numberY, textPaint); //Draw #Pin
				}

				//Right side, bottom to top
				for (int i = half; i < dip.pinCount; i++) {
					String line;
					try {
						line = dip.labels.get(i);
						if (hidden.isHidden(i + 1))
							line = "";
					} catch (Exception e) {
						line = "?";
					}
					textPaint.getTextBounds(line, 0, line.length(), bounds);
					StaticLayout staticLayout = new StaticLayout(line, textPaint, dip.viewWidth * 98 / 300, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
					int lineCount = staticLayout.getLineCount();
					float lineShift = 0f;
					if (lineCount > 1)
						lineShift = (lineCount - 1) * 1.3f * bounds.height() / 2f;
					canvas.save();
					canvas.translate(dip.viewWidth * 2 / 3, (dip.pinCount - i - 1) * rowStep + (labelY - lineShift));
					staticLayout.draw(canvas);
					canvas.restore();
					String number = String.valueOf(i + 1);
					// Right-justifies the number: with a viewWidth of 600, 400*0.92 = 368, and
					// "12" with a digitWidth of 10 starts at 348.
					float numberX = dip.viewWidth * 2 / 3 * 0.92f - number.length() * digitWidth;
					if (!hidden.isHidden(i + 1))
						canvas.drawText(number, numberX, (dip.pinCount - i - 1) * rowStep + numberY, textPaint); //Draw #Pin
				}
			}
		} else if (insulation.equals("qfp")) {
			Context context = getContext();
			ArrayList<String> labels = pinoutLabels;
            
        	Bitmap top = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_qfp_top);
        	Bitmap bottom = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_qfp_bottom);
        	Bitmap left = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_qfp_left);
        	Bitmap right = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_qfp_right);
        	
        	// Local copies shadow the fields for the rest of this branch.
        	@SuppressWarnings("all") int pinCount = this.pinCount, viewWidth = this.viewWidth;
        	int pinOffset, count, pinSize, strokeWidth, rightEdge;
			float smallLabelFactor = 0.6f;

			//Box style
	        Paint boxPaint = new Paint();
            boxPaint.setAntiAlias(true);
            boxPaint.setFilterBitmap(true);
            boxPaint.setDither(true);

            //Calc Size
            count = (pinCount/4);
            pinSize = Math.round(viewWidth*0.6f/count);
            if (pinSize*smallLabelFactor > viewWidth/35) {
         		pinSize = Math.round(viewWidth*0.6f*smallLabelFactor/count);
         	}

            //Calc offset
        	pinOffset = pinSize*(pinCount/4);
        	pinOffset = Math.round((viewWidth - pinOffset)/2); // center the package
        	strokeWidth = pinSize / 11;
        	boxPaint.setStrokeWidth(strokeWidth);
        	rightEdge = pinOffset + pinSize*(pinCount/4);
        	
        	boxPaint.setStyle(Paint.Style.STROKE);
        	
        	Rect rect;
        	
        	//Draw left
        	rect = new Rect(pinOffset-(pinSize/2), pinOffset, pinOffset, pinOffset + pinSize );
        	for(int i=0;i<(pinCount/4);i++){
        		canvas.drawBitmap(left, null , rect , boxPaint);
        		rect.offset(0, pinSize);
        	}
        	// The circle marks the corner where pin 1 sits, near the top-left of the body.
        	float cornerCircleSize = pinSize * 0.95f;
            canvas.drawCircle(pinOffset + cornerCircleSize, pinOffset + cornerCircleSize, pinSize * 0.31f, boxPaint);
            canvas.drawLine(pinOffset - strokeWidth/2f, pinOffset-(pinSize/2)
            , pinOffset - strokeWidth/2f, pinOffset + (pinSize/2), boxPaint);
        	// After the loop, rect.top lies just below the last left pin, so this line closes the
        	// lower end of the body edge.
        	canvas.drawLine(pinOffset - strokeWidth/2f, rect.top, pinOffset - strokeWidth/2f, rect.top + (pinSize/2), boxPaint);
        	
        	//Draw right
    		rect = new Rect(pinOffset + pinSize*(pinCount/4), pinOffset, pinOffset + pinSize*(pinCount/4)+(pinSize/2), pinOffset + pinSize );
        	for(int i=0;i<(pinCount/4);i++){
        		canvas.drawBitmap(right, null , rect , boxPaint);
        		rect.offset(0, pinSize);
        	}
        	canvas.drawLine(rect.right-pinSize/2+strokeWidth/2f, pinOffset-(pinSize/2)
        	, rect.right-pinSize/2+strokeWidth/2f, pinOffset + (pinSize/2), boxPaint);
        	canvas.drawLine(rect.right-pinSize/2+strokeWidth/2f, rect.top, rect.right-pinSize/2+strokeWidth/2f, rect.top + (pinSize/2), boxPaint);

        	//Draw top
        	rect = new Rect(pinOffset, pinOffset-pinSize, pinOffset + pinSize, pinOffset-(pinSize/2));
        	for(int i=0;i<(pinCount/4);i++){        		
        		canvas.drawBitmap(top, null , rect , boxPaint);
        		rect.offset(pinSize, 0);
        	}

        	//Draw bottom
        	rect = new Rect(pinOffset, rightEdge+(pinSize/2), pinOffset + pinSize, rightEdge+(pinSize/2)+(pinSize/2));
        	for(int i=0;i<(pinCount/4);i++){
        		canvas.drawBitmap(bottom, null , rect , boxPaint);
        		rect.offset(pinSize, 0);
        	}
        	
        	if (labels.size() != 0) {
        	    int pinOffset2;
            	TextPaint textPaint = new TextPaint();
            	textPaint.setAntiAlias(true);
            	textPaint.setFilterBitmap(true);
            	textPaint.setDither(true);
            	
            	pinSize = Math.round(viewWidth*0.6f/count);
            	if (pinSize*smallLabelFactor > viewWidth/35) {
            		pinSize = Math.round(viewWidth*0.6f*smallLabelFactor/count);
            	}
            	textPaint.setTextSize(pinSize*smallLabelFactor);

            	// Label geometry uses its own origin. pinOffset becomes the free width, pinOffset2
            	// is half of that less one pin (the label column width), and pinOffset3 is the
            	// body's right edge. With the numbers above this gives 444, 206 and 462, and
            	// rightEdge becomes 222.
            	pinOffset = pinSize*(pinCount/4);
            	pinOffset = viewWidth - pinOffset;
            	pinOffset2 = Math.round((pinOffset - pinSize)/2.0f);
            	int pinOffset3 = pinOffset2 + pinSize*(pinCount/4);
            	rightEdge = Math.round(0.5f*pinOffset);
            	
            	float y = rightEdge + pinSize*0.15f;
            	float x = pinOffset2 - (pinSize*0.35f);
            	// This is the label length limit: 206*1.4/(32*0.6) ≈ 15.02, which rounds to 15.
            	// Labels of 15 or more characters are cut to 15 characters plus "...".
            	int PinFinalCharacters = Math.round((pinOffset2*1.40f)/(pinSize*smallLabelFactor));
            	Rect bounds = new Rect();
            	
            	//Left side
            	for (count=0; count < (pinCount/4); count++) {
            		// A pin with no label shows "?", as in the other packages.
            		String line = count < labels.size() ? labels.get(count) : "?";
            		if (line.length() >= PinFinalCharacters)
            			line = line.substring(0, PinFinalCharacters).concat("...");
            		textPaint.getTextBounds(line, 0, line.length(), bounds);
       				// Left labels are right-aligned in a column pinOffset2 wide that starts at x =
       				// 0, one pitch per pin going down.
       				StaticLayout staticLayout = new StaticLayout(line, textPaint, pinOffset2, Layout.Alignment.ALIGN_OPPOSITE, 1, 0, false); //text (e.g.ALIGN_NORMAL: left, ALIGN_OPPOSITE: right
            		canvas.save();
            	    canvas.translate(0, y+(pinSize*count));
             	    staticLayout.draw(canvas);
            	    canvas.restore();
            	    canvas.drawText(String.valueOf(count+1),x + pinSize*0.9f,y + pinSize*0.52f + pinSize*count,textPaint); //Draw #Pin
            	}

            	//Bottom side
            	float bottomY = rightEdge + pinOffset3 + pinSize*1.1f;
            	for (count=(pinCount/4); count < 2*(pinCount/4); count++){
            		String line = count < labels.size() ? labels.get(count) : "?";
            		if (line.length() >= PinFinalCharacters)
            			line = line.substring(0, PinFinalCharacters).concat("...");
            		textPaint.getTextBounds(line, 0, line.length(), bounds);
       				StaticLayout staticLayout = new StaticLayout(line, textPaint, pinOffset2, Layout.Alignment.ALIGN_OPPOSITE, 1, 0, false); //text (e.g.ALIGN_NORMAL: left, ALIGN_OPPOSITE: right

            	    canvas.save();
            	    // Each bottom label is rotated -90 degrees so it reads upward, anchored under
            	    // its pin from left to right.
            	    canvas.translate(x+((count-(pinCount/4))+1)*pinSize, bottomY);
            	    canvas.rotate(-90f);
             	    staticLayout.draw(canvas);
            	    canvas.restore();
            	    canvas.drawText(String.valueOf(count+1), x+(0.05f*pinSize)+((count-(pinCount/4))+1)*pinSize, pinOffset3+ (pinSize*0.90f), textPaint); //Draw #Pin
            	}

            	//Right side
            	x = pinOffset3;
            	for (count=2*(pinCount/4); count < 3*(pinCount/4); count++){
            		String line = count < labels.size() ? labels.get(count) : "?";
            		if (line.length() >= PinFinalCharacters)
            			line = line.substring(0, PinFinalCharacters).concat("...");
            		textPaint.getTextBounds(line, 0, line.length(), bounds);
            		StaticLayout staticLayout = new StaticLayout(line, textPaint, pinOffset2, Layout.Alignment.ALIGN_NORMAL, 1, 0, false); //text (e.g.ALIGN_NORMAL: left, ALIGN_OPPOSITE: right
            	    // Right-side pins are numbered bottom to top, so rowY shrinks as count grows.
            	    float rowY = y + (3*(pinCount/4)-count)*pinSize;
            	    canvas.save();
            	    canvas.translate(x+(1.2f*pinSize), rowY-pinSize);
             	    staticLayout.draw(canvas);
            	    canvas.restore();
            	    canvas.drawText(String.valueOf(count+1), x - (0.2f*pinSize), rowY - (0.45f*pinSize), textPaint); //Draw #Pin
            	}
            	
            	//Top side
            	y = rightEdge - (pinSize*1f);
            	x = pinOffset3 - 0.35f*pinSize;
            	for (count=3*(pinCount/4); count < 4*(pinCount/4); count++){
            		String line = count < labels.size() ? labels.get(count) : "?";
            		if (line.length() >= PinFinalCharacters)
            			line = line.substring(0, PinFinalCharacters).concat("...");
            		textPaint.getTextBounds(line, 0, line.length(), bounds);
            		StaticLayout staticLayout = new StaticLayout(line, textPaint, pinOffset2, Layout.Alignment.ALIGN_NORMAL, 1, 0, false); //text (e.g.ALIGN_NORMAL: left, ALIGN_OPPOSITE: right
            	    canvas.save();
            	    canvas.translate(x+(3*(pinCount/4)-count)*pinSize, y);
            	    canvas.rotate(-90f);
             	    staticLayout.draw(canvas);
            	    canvas.restore();
            	    canvas.drawText(String.valueOf(count+1), x+(3*(pinCount/4)-count)*pinSize, y+ (pinSize*1), textPaint); //Draw #Pin
            	}
        	}
        } else if (insulation.equals("sil")) {
            Context context = getContext();
            ArrayList<String> labels = pinoutLabels;
            PinLabelSet pinLabels = new PinLabelSet(3, (byte) 0);

        	// Uses the QFP right-pin bitmap, with a "missing" variant for pins that isHidden
        	// reports.
        	Bitmap pin = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_qfp_right);
        	Bitmap pinMissing = BitmapFactory.decodeResource(context.getResources(), R.drawable.middle_qfp_right_missing);

            int pinCount = this.pinCount;
            pinLabels.pinCount = pinCount;
            int viewWidth = this.viewWidth;
            pinLabels.setInformation(information);
            
            int pinOffset, pinSize, rightEdge;
            Rect rect;
            
            // Here pinSize is the body width (viewWidth/6) and pinOffset is the pin pitch
            // (viewWidth/20), which matches onMeasure's (pinCount+2)*viewWidth/20 height.
            pinSize = viewWidth/6;
            pinOffset = viewWidth/20;
            rightEdge = viewWidth/2;
            
        	Paint boxPaint = new Paint();
        	boxPaint.setAntiAlias(true);
        	boxPaint.setFilterBitmap(true);
        	boxPaint.setDither(true);
        	boxPaint.setStyle(Paint.Style.STROKE);
        	boxPaint.setStrokeWidth(viewWidth/200f);
        	
        	rightEdge = rightEdge + pinOffset/2;
        	rect = new Rect(viewWidth/2, pinOffset, rightEdge, pinOffset+pinOffset);
        	// Pins are drawn from the top starting at the highest number, so pin 1 ends up at the
        	// bottom.
        	for(int i=0;i<pinCount;i++){
        		if (pinLabels.isHidden(pinCount - i)){
        			canvas.drawBitmap(pinMissing, null , rect , boxPaint);
        		}
        		else {
        			canvas.drawBitmap(pin, null , rect , boxPaint);
        		}
        		rect.offset(0, pinOffset);
        	}
        	// The body spans from one pitch below the top down to rect.top, which lies just under
        	// the last pin after the loop.
        	canvas.drawRect(viewWidth/2-pinSize, pinOffset, viewWidth/2, rect.top, boxPaint);
        	rect = new Rect(viewWidth/2-2*pinSize, pinOffset + pinOffset/4, viewWidth/2-pinSize, rect.top - pinOffset/4);
            canvas.drawRect(rect, boxPaint);
            canvas.drawCircle(viewWidth/2-3*pinSize/2, (rect.bottom + rect.top)/2, pinSize/4, boxPaint);

            //Draw Labels
        	if (labels.size() != 0) {
	        	// The label pitch is 0.049*viewWidth, close to the viewWidth/20 pin pitch.
	        	float yStart = 0.049f * viewWidth; //Difference between two points y-axis
	        	float numberStart = 0.475f * viewWidth; // X axis - number
	        	float labelStart = 0.535f * viewWidth; //X axis - name
	            float yOffset =  + 0.085f * viewWidth; //Y axis - offset 0.085f
	
	        	Paint textPaint = new Paint();
	            textPaint.setAntiAlias(true);
	            textPaint.setFilterBitmap(true);
	            textPaint.setDither(true);
	            textPaint.setTextSize(viewWidth/35f);
	            
	        	Rect numberSizePrecalc = new Rect();
	            textPaint.getTextBounds("8",0,1, numberSizePrecalc); //try Max Size to format align (2 didgts)
	            int numberWidth = numberSizePrecalc.width(); // number size

	            for (int i=0; i < pinCount; i++) {
	        		String line;
	        		// Row i shows pin pinCount-i, which keeps it in line with the pin bitmaps
	        		// drawn above.
	        		int pinNumber = pinCount - i;
	                int _i = pinNumber - 1; // get real position in array list
	                if (!pinLabels.isHidden(pinNumber)) {
	
		        		// When _i > 8 the pin number is 10 or more, so it shifts left by one digit
		        		// width to stay right-aligned.
		        		if (_i > 8 ) { //check if pin number has two digits (align)
		    	            canvas.drawText(String.valueOf(pinNumber),numberStart - numberWidth, yOffset + (yStart*i), textPaint); //Draw #Pin
		        		} else {
		    	            canvas.drawText(String.valueOf(pinNumber),numberStart, yOffset + (yStart*i), textPaint); //Draw #Pin
		        		}
	
	        		}
	
	        		line = "?";
	        		// A missing label leaves "?" in place.
	        		try { line = labels.get(_i); } catch (Exception e){ }
	        		if (!pinLabels.isHidden(pinNumber)) {
	        			canvas.drawText(line, labelStart, yOffset + (yStart*i), textPaint);
	        		}
	            }
        	}
        } else {
        	// Generic packages place text at PinPosition fractions of viewWidth and the layout
        	// height, so a position of (0.5, 0.25) in a 600x400 view lands at (300, 100).
        	String key = getInsulationImageFile();
        	int width = viewWidth, height = getLayoutParams().height;
        	
        	//Set Text size
        	Paint textPaint = new Paint();
        	textPaint.setAntiAlias(true);
           	textPaint.setFilterBitmap(true);
        	textPaint.setDither(true);
        	textPaint.setTextSize(width/20f);

			if (!PackageLayouts.keys.contains(key) && key.length() > 3)
				if (PackageLayouts.keys.contains(key.substring(0, 3)))
					key = key.substring(0, 3);

			HashMap<String, ArrayList<PinPosition>> layouts = pinoutRegistry.layouts;
        	ArrayList<PinPosition> pins;
			if (layouts.containsKey(key)) {
				pins = layouts.get(key);
			} else {
				pins = new ArrayList<PinPosition>();
			}

        	for (int i=0; i < pins.size(); i++) {
        		PinPosition pos = pins.get(i);
        		// Positions beyond the end of the label list show "?", and labels beyond the end
        		// of the position list are not drawn.
        		if (i < pinoutLabels.size())
        			canvas.drawText(pinoutLabels.get(i), pos.xFactor*width, height*pos.yFactor, textPaint);
        		else
        			canvas.drawText("?", pos.xFactor*width, height*pos.yFactor, textPaint);
        	}
        }        
	}

	/**
	 * Matches the same four types that onMeasure checks with its non-short-circuit | chain.
	 */
	public final Boolean isSpecialType () {
		if (pinoutType.equals("basic")) return true;
		if (pinoutType.equals("board")) return true;
		if (pinoutType.equals("cables")) return true;
		return pinoutType.equals("special");
	}

	/**
	 * Writes package-specific heights into the layout params after the normal measure; onDraw
	 * reads getLayoutParams().height back.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		if (pinoutType.equals("special")|pinoutType.equals("board")|pinoutType.equals("cables")|pinoutType.equals("basic")) {
			// Set image to the same size
			float intrinsicWidth = this.getDrawable().getIntrinsicWidth();
			float imageRatio = this.getDrawable().getIntrinsicHeight() / intrinsicWidth;
			int dynamicHeight = Math.round(viewWidth*imageRatio*scale);
			offsetY = dynamicHeight/2;

			this.getLayoutParams().height = dynamicHeight;
			Log.e("Height", String.valueOf(this.getLayoutParams().height));
			this.setPadding(0, 0, 0, 0);
			
		} else {
			
			// set height over width
			this.getLayoutParams().height = viewWidth * 2 / 3;
            
            if (!hasPinoutLabels()) {
            	this.setPadding(viewWidth/5, viewWidth/40, viewWidth/5, viewWidth/40);
            } else {
            	this.setPadding(viewWidth/5, viewWidth/20, viewWidth/5, viewWidth/10);
            }
            if (fullScreen)
                offsetY = viewWidth*2/3/2;
		}

		// QFP is square: the width times scale.
		if (insulation.equals("qfp"))
		    this.getLayoutParams().height = (int) (viewWidth * scale);
		
		if (insulation.equals("dip")) {
			Log.e("Scale", String.valueOf(scale));				
			// Each pin pair takes viewWidth/10. A viewWidth of 600 with 16 pins gives 480, plus
			// 30, for 510 at scale 1. Full screen instead takes the whole measured height and
			// moves the pivot to its middle.
			int dynamicHeight = (viewWidth/10)*(pinCount/2);
			if (fullScreen) {
				this.getLayoutParams().height = viewHeight; //Dynamic height
                this.setPadding(0, 0, 0, 0);
				offsetY = viewHeight/2;
			} else {
				this.getLayoutParams().height = (int) (((viewWidth/20)+dynamicHeight)*scale); //Dynamic height
			}
		}

		if (insulation.equals("sil")) {
			int pinCount = this.pinCount, viewWidth = this.viewWidth;
			
			// Fits pinCount+2 pitches of viewWidth/20; for example, 10 pins at a width of 600 give
			// 12*30 = 360, times scale.
			int pinSize = viewWidth/20;
			int dynamicHeight =(pinCount+2)*pinSize;
			
			this.getLayoutParams().height = (int) (dynamicHeight*scale);
		}
	}

	/**
	 * Turns touches into a click, a pan or a pinch zoom; it always returns true, so this view
	 * consumes every event.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:   //first finger down only
                lastTapTime = System.currentTimeMillis();
                touchMode = DRAG;

                lastTouchX = event.getX(0);
                lastTouchY = event.getY(0);
                break;
         
            case MotionEvent.ACTION_UP:
                // A quick release counts as a click no matter how far the finger moved.
                if ((System.currentTimeMillis()-lastTapTime) < 200)
                    performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger of a pinch ends both zoom and drag until the next
                // ACTION_DOWN.
                touchMode = NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:   //second finger lands
                pinchStartDistance = pointerDistance(event);
                // A start distance of 10 px or less does not enter zoom, which keeps the first
                // ratio from blowing up.
                if (pinchStartDistance > 10f) {
                    touchMode = ZOOM;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == ZOOM) {
                    // Stops a scrolling parent from taking over the pinch gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    
                    float pinchEndDistance = pointerDistance(event);
                    // The scale is applied step by step: fingers moving from 100 to 110 apart
                    // multiply a scale of 1.5 by 1.1 to give 1.65, and 110 becomes the base for
                    // the next move.
                    float pinchScale = pinchEndDistance / pinchStartDistance;
                    
                    // Each zoom step resets the horizontal pivot to the view's centre.
                    offsetX = this.getWidth()/2;
					Log.e("Xzoom", String.valueOf(offsetX));
                    scale *= pinchScale;
                    pinchStartDistance = pinchEndDistance;          //for the next iteration

                    if ((!fullScreen) && (scale > MAX_SCALE))
                        scale = MAX_SCALE;
                    if (scale < 0.5f)
                        scale = 0.5f;

                    // A new layout is needed because onMeasure derives the height from scale.
                    requestLayout();
                    invalidate();

                }

                if (touchMode == DRAG) {
                    // Panning works only above 1.1x. The pivot moves opposite to the finger
                    // because dx is the last position minus the current one.
                    if (scale > 1.1f) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // tell parent this for Screen Slide
                        float dx = lastTouchX - event.getX(0);
                        float dy = lastTouchY - event.getY(0);
                        lastTouchX = event.getX(0);
                        lastTouchY = event.getY(0);
                        offsetX += dx;
                        offsetY += dy;
                    } else if (!fullScreen) {
                            offsetX = this.getWidth() / 2;
                            offsetY = 0;
                    }
                    invalidate();
                    return true;
                }
        }
        return true;
	}

    /**
     * Returns 1 when fewer than two pointers are down, so the zoom ratio never divides by zero.
     */
    public static float pointerDistance(MotionEvent pinchEvent) {
        float distance = 1f;
        if(pinchEvent.getPointerCount() > 1) {
            float x = pinchEvent.getX(0) - pinchEvent.getX(1);
            float y = pinchEvent.getY(0) - pinchEvent.getY(1);
            distance = (float) Math.sqrt(y * y + x * x);
        }
        return distance;
    }

    public void setInsulation (String insulation) {
        this.insulation = insulation.toLowerCase();
        
        //Find correct image file to image view 
        String correctImageFile = getInsulationImageFile();
        // If no drawable matches, the current image stays as it is.
        int _ResId = this.getResources().getIdentifier(correctImageFile, "drawable", this.getContext().getPackageName());
        if (_ResId > 0) {
        	this.setImageResource(_ResId);
        }
    }
    
    /**
     * Set number of pins of this package
     * @param value Number of pins
     */
    public void setNumberOfPins (int value) {
        this.pinCount = value;
        // Only redraws; any change in height waits for the next measure pass.
        this.invalidate();
    }
    
    /**
     * Set the list of pinout labels
     */
    public void setPinoutDescription (String description) {
        // Splits on ";" and normalises each entry. For example, "Input VCC ;output;GND ground"
        // becomes "IN VCC", "OUT" and "GND". The replacements run in order, so "INPUT IN" is
        // handled before "INPUT".
        this.pinoutLabels = new ArrayList<>(Arrays.asList(description.split(";")));
    	for (int i=0; i < this.pinoutLabels.size(); i++) {
    		String label = this.pinoutLabels.get(i).trim().toUpperCase();
    		label = label.replace("  ", " ");
    		label = label.replace("INPUT IN", "IN");
    		label = label.replace("INPUT", "IN");
    		label = label.replace("OUTPUT OUT", "OUT");
    		label = label.replace("OUTPUT", "OUT");
    		label = label.replace("POWER", "");
    		label = label.replace("PASSIV", "");
    		label = label.replace("*", "");
    		label = label.replace("(", "");
    		label = label.replace(")", "");
			label = label.replace("REFERENCE", "REF");
    		label = label.replace("OUT OUT", "OUT");    		
    		label = label.replace("IN IN", "IN");
			label = label.replaceAll("\\s+", " ");
			if (label.contains("GND"))
				if (label.contains("GROUND"))
					label = label.replace("GROUND", "").trim();
    		
    		// Entries over 35 characters are cut to 32 characters plus "...", 35 in total; the QFP
    		// drawing may shorten them further.
    		if (label.length() > 35)
    			label = label.substring(0, 32).concat("...");
    		
    		this.pinoutLabels.set(i, label);
    	}
    }
    
    /**
     * Set the type of this pinout
     * @param type Pinout type, e.g. {component} {special} {board} {cables} {basic}
     */
    public void setPinoutType (String type) {
    	// Lower-casing keeps this value in line with the lowercase comparisons in isSpecialType
    	// and onMeasure.
    	this.pinoutType = type.toLowerCase();
    }
    
    /**
     * Set or unsets the full screen mode
     * @param value Full screen Mode
     */
    public void setFullScreen (Boolean value) {
        // Takes effect at the next measure and draw.
        this.fullScreen = value;
    }

    /**
     * Change height of this view
     * @param height New height of view
     */
    public void setHeight (int height) {
        // The cast requires the parent to supply RelativeLayout.LayoutParams and throws
        // ClassCastException otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        params.height = height;
        this.setLayoutParams(params);
    }

    public void setInformation(String information) {
        // Read on the next onDraw, when it is passed to a PinLabelSet.
        this.information = information;
    }
    
}
