/*
 * Builds, per instance, a map from lowercase package keys to ordered lists of PinPosition points
 * whose coordinates all lie between 0 and 1. The constructor fills one package list, passes it to
 * PinLists.store with its key, and continues with the list that call returns, so each package is
 * complete before the next block begins. The chain breaks after to127 and at the end, where lists
 * are filed with put, and to202 starts a fresh list. Finally the shared static keys list is
 * rebuilt from the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PackageLayouts {

    /**
     * Shared by every instance and replaced by each constructor call, so it lists the keys of
     * whichever PackageLayouts was built last; before any construction it is empty.
     */
    public static ArrayList keys = new ArrayList<String>();

    /**
     * Raw map from key string to that package's ArrayList of PinPosition; get returns null for a
     * key never filed, while to99 maps to an empty list.
     */
    public final HashMap layouts = new HashMap<String, ArrayList<PinPosition>>();

    /**
     * Each package block must finish its add calls before the store call that names it, because
     * that call switches the code over to the next package's list.
     */
    public PackageLayouts() {
        // The field initializer has just created this map, so clearing leaves it empty, as the
        // filling below expects.
        layouts.clear();

        // each store() call files the list under its key and returns the list for the next package

        /////// SOT404 ////////
        ArrayList<PinPosition> sot404 = new ArrayList();
        // The first package starts with a list made here; every later block in this chain receives
        // its list from the previous store call.
        sot404.add(new PinPosition(0.63f, 0.87f));
        sot404.add(new PinPosition(0.63f, 0.66f));
        // addPins takes two coordinate pairs placed around the target list, here 0.78, 0.69 and
        // 0.3, 0.2, whereas addPin further down takes a single pair.
        PinLists.addPins(0.78f, 0.69f, sot404, 0.3f, 0.2f);

        /////// TO252 ////////
        ArrayList<PinPosition> to252 = PinLists.store(layouts, "sot404", sot404);
        to252.add(new PinPosition(0.53f, 0.87f));
        to252.add(new PinPosition(0.57f, 0.66f));
        PinLists.addPins(0.7f, 0.69f, to252, 0.35f, 0.2f);

        /////// DO4 ////////
        ArrayList<PinPosition> do4 = PinLists.store(layouts, "to252", to252);
        // do4 has no direct add calls; all its points go through this one addPins call.
        PinLists.addPins(0.83f, 0.17f, do4, 0.17f, 0.83f);

        /////// SOT82 ////////
        ArrayList<PinPosition> sot82 = PinLists.store(layouts, "do4", do4);
        sot82.add(new PinPosition(0.7f, 0.82f));
        sot82.add(new PinPosition(0.73f, 0.745f));
        PinLists.addPin(0.77f, 0.67f, sot82);

        /////// TOP3 ////////
        ArrayList<PinPosition> top3 = PinLists.store(layouts, "sot82", sot82);
        top3.add(new PinPosition(0.55f, 0.87f));
        top3.add(new PinPosition(0.62f, 0.79f));
        PinLists.addPin(0.69f, 0.72f, top3);

        /////// TO264 ////////
        ArrayList<PinPosition> to264 = PinLists.store(layouts, "top3", top3);
        to264.add(new PinPosition(0.59f, 0.83f));
        to264.add(new PinPosition(0.64f, 0.76f));
        PinLists.addPin(0.69f, 0.68f, to264);

        /////// TO50 ////////
        ArrayList<PinPosition> to50 = PinLists.store(layouts, "to264", to264);
        to50.add(new PinPosition(0.78f, 0.69f));
        to50.add(new PinPosition(0.2f, 0.66f));
        PinLists.addPin(0.18f, 0.26f, to50);

        // This block has no banner comment but is filed as to504, a key distinct from to50 and to5
        // because keys match only as whole strings.
        ArrayList<PinPosition> to504 = PinLists.store(layouts, "to50", to50);
        to504.add(new PinPosition(0.16f, 0.26f));
        to504.add(new PinPosition(0.18f, 0.66f));
        PinLists.addPins(0.78f, 0.69f, to504, 0.63f, 0.2f);

        /////// TO5 ////////
        ArrayList<PinPosition> to5 = PinLists.store(layouts, "to504", to504);
        to5.add(new PinPosition(0.56f, 0.8f));
        to5.add(new PinPosition(0.48f, 0.76f));
        PinLists.addPin(0.4f, 0.805f, to5);

        /////// TO251 ////////
        ArrayList<PinPosition> to251 = PinLists.store(layouts, "to5", to5);
        to251.add(new PinPosition(0.6f, 0.8f));
        to251.add(new PinPosition(0.65f, 0.73f));
        PinLists.addPin(0.7f, 0.66f, to251);

        /////// TO3 ////////
        ArrayList<PinPosition> to3 = PinLists.store(layouts, "to251", to251);
        // to3 and to66 below place two points low, at y 0.8 to 0.92, and their addPin point high,
        // at y 0.23 or 0.19.
        to3.add(new PinPosition(0.525f, 0.92f));
        to3.add(new PinPosition(0.39f, 0.8f));
        PinLists.addPin(0.485f, 0.23f, to3);

        /////// TO66 ////////
        ArrayList<PinPosition> to66 = PinLists.store(layouts, "to3", to3);
        to66.add(new PinPosition(0.49f, 0.92f));
        to66.add(new PinPosition(0.375f, 0.84f));
        PinLists.addPin(0.505f, 0.19f, to66);

        /////// TO92 ////////
        ArrayList<PinPosition> to92 = PinLists.store(layouts, "to66", to66);
        // to92 points step diagonally: x rises by 0.05 each time (0.71, 0.76, 0.81) while y drops
        // by 0.09 and then by 0.1.
        to92.add(new PinPosition(0.71f, 0.8f));
        to92.add(new PinPosition(0.76f, 0.71f));
        PinLists.addPin(0.81f, 0.61f, to92);

        /////// TO92L ////////
        ArrayList<PinPosition> to92l = PinLists.store(layouts, "to92", to92);
        to92l.add(new PinPosition(0.58f, 0.885f));
        to92l.add(new PinPosition(0.63f, 0.825f));
        PinLists.addPin(0.685f, 0.745f, to92l);

        /////// MPT ////////
        ArrayList<PinPosition> mpt = PinLists.store(layouts, "to92l", to92l);
        mpt.add(new PinPosition(0.63f, 0.89f));
        mpt.add(new PinPosition(0.68f, 0.8f));
        PinLists.addPin(0.74f, 0.7f, mpt);

        /////// SOT93 ////////
        ArrayList<PinPosition> sot93 = PinLists.store(layouts, "mpt", mpt);
        sot93.add(new PinPosition(0.585f, 0.91f));
        sot93.add(new PinPosition(0.67f, 0.83f));
        PinLists.addPin(0.755f, 0.74f, sot93);

        /////// TO3P ////////
        ArrayList<PinPosition> to3p = PinLists.store(layouts, "sot93", sot93);
        to3p.add(new PinPosition(0.645f, 0.92f));
        to3p.add(new PinPosition(0.7f, 0.835f));
        PinLists.addPin(0.75f, 0.76f, to3p);

        /////// TO3PN ////////
        ArrayList<PinPosition> to3pn = PinLists.store(layouts, "to3p", to3p);
        // to3pn repeats the first two points of to3p; only the addPin pair differs, 0.76, 0.75
        // instead of 0.75, 0.76.
        to3pn.add(new PinPosition(0.645f, 0.92f));
        to3pn.add(new PinPosition(0.7f, 0.835f));
        PinLists.addPin(0.76f, 0.75f, to3pn);

        /////// TO3PL ////////
        ArrayList<PinPosition> to3pl = PinLists.store(layouts, "to3pn", to3pn);
        to3pl.add(new PinPosition(0.545f, 0.88f));
        to3pl.add(new PinPosition(0.6f, 0.835f));
        PinLists.addPin(0.66f, 0.75f, to3pl);

        /////// TO220 ////////
        ArrayList<PinPosition> to220 = PinLists.store(layouts, "to3pl", to3pl);
        to220.add(new PinPosition(0.615f, 0.925f));
        to220.add(new PinPosition(0.67f, 0.86f));
        PinLists.addPin(0.73f, 0.785f, to220);

        /////// TO220F ////////
        ArrayList<PinPosition> to220f = PinLists.store(layouts, "to220", to220);
        // to220f shares to220's x values 0.615, 0.67 and 0.73 and sits 0.04 lower on every y, for
        // example 0.925 becomes 0.885.
        to220f.add(new PinPosition(0.615f, 0.885f));
        to220f.add(new PinPosition(0.67f, 0.82f));
        PinLists.addPin(0.73f, 0.745f, to220f);

        /////// TO237 ////////
        ArrayList<PinPosition> to237 = PinLists.store(layouts, "to220f", to220f);
        to237.add(new PinPosition(0.54f, 0.87f));
        to237.add(new PinPosition(0.58f, 0.83f));
        PinLists.addPin(0.62f, 0.78f, to237);

        /////// CASE211 ////////
        ArrayList<PinPosition> case211 = PinLists.store(layouts, "to237", to237);
        case211.add(new PinPosition(0.23f, 0.2f));
        case211.add(new PinPosition(0.23f, 0.76f));
        PinLists.addPins(0.73f, 0.2f, case211, 0.76f, 0.76f);

        /////// T40 ////////
        ArrayList<PinPosition> t40 = PinLists.store(layouts, "case211", case211);
        // t40 adds four points directly before its addPin call, more than the two direct adds used
        // by most blocks here.
        t40.add(new PinPosition(0.33f, 0.17f));
        t40.add(new PinPosition(0.24f, 0.27f));
        t40.add(new PinPosition(0.63f, 0.75f));
        t40.add(new PinPosition(0.41f, 0.1f));
        PinLists.addPin(0.23f, 0.66f, t40);

        /////// TO262 ////////
        ArrayList<PinPosition> to262 = PinLists.store(layouts, "t40", t40);
        to262.add(new PinPosition(0.54f, 0.93f));
        to262.add(new PinPosition(0.61f, 0.87f));
        PinLists.addPin(0.68f, 0.8f, to262);

        /////// TO247 ////////
        ArrayList<PinPosition> to247 = PinLists.store(layouts, "to262", to262);
        to247.add(new PinPosition(0.57f, 0.925f));
        to247.add(new PinPosition(0.65f, 0.86f));
        PinLists.addPin(0.73f, 0.8f, to247);

        /////// TO220K ////////
        ArrayList<PinPosition> to220k = PinLists.store(layouts, "to247", to247);
        to220k.add(new PinPosition(0.68f, 0.875f));
        to220k.add(new PinPosition(0.73f, 0.81f));
        PinLists.addPin(0.78f, 0.74f, to220k);

        /////// DPAK ////////
        ArrayList<PinPosition> dpak = PinLists.store(layouts, "to220k", to220k);
        dpak.add(new PinPosition(0.58f, 0.875f));
        // dpak's second point, 0.32, 0.21, lies far from its other two, which run diagonally from
        // 0.58, 0.875 to 0.68, 0.74.
        dpak.add(new PinPosition(0.32f, 0.21f));
        PinLists.addPin(0.68f, 0.74f, dpak);

        /////// TO18 ////////
        ArrayList<PinPosition> to18 = PinLists.store(layouts, "dpak", dpak);
        to18.add(new PinPosition(0.77f, 0.76f));
        to18.add(new PinPosition(0.72f, 0.84f));
        PinLists.addPin(0.68f, 0.92f, to18);

        /////// TO39 ////////
        ArrayList<PinPosition> to39 = PinLists.store(layouts, "to18", to18);
        to39.add(new PinPosition(0.58f, 0.91f));
        to39.add(new PinPosition(0.63f, 0.82f));
        PinLists.addPin(0.7f, 0.75f, to39);

        // sot25 and sot89 below have no banner comment but follow the same store-then-fill pattern
        // as the rest.
        ArrayList<PinPosition> sot25 = PinLists.store(layouts, "to39", to39);
        sot25.add(new PinPosition(0.58f, 0.15f));
        sot25.add(new PinPosition(0.66f, 0.31f));
        sot25.add(new PinPosition(0.735f, 0.46f));
        sot25.add(new PinPosition(0.24f, 0.59f));
        PinLists.addPin(0.4f, 0.895f, sot25);

        /////// SOT23 ////////
        ArrayList<PinPosition> sot23 = PinLists.store(layouts, "sot25", sot25);
        sot23.add(new PinPosition(0.53f, 0.89f));
        sot23.add(new PinPosition(0.705f, 0.7f));
        PinLists.addPin(0.28f, 0.26f, sot23);

        ArrayList<PinPosition> sot89 = PinLists.store(layouts, "sot23", sot23);
        sot89.add(new PinPosition(0.45f, 0.89f));
        sot89.add(new PinPosition(0.58f, 0.81f));
        PinLists.addPins(0.72f, 0.71f, sot89, 0.39f, 0.14f);

        /////// SOT895 ////////
        ArrayList<PinPosition> sot895 = PinLists.store(layouts, "sot89", sot89);
        sot895.add(new PinPosition(0.6f, 0.8f));
        sot895.add(new PinPosition(0.7f, 0.68f));
        sot895.add(new PinPosition(0.78f, 0.52f));
        // The fourth point leaves the diagonal row the first three form, sitting at x 0.12.
        sot895.add(new PinPosition(0.12f, 0.41f));
        PinLists.addPin(0.39f, 0.14f, sot895);

        /////// SOT323 ////////
        ArrayList<PinPosition> sot323 = PinLists.store(layouts, "sot895", sot895);
        sot323.add(new PinPosition(0.27f, 0.82f));
        sot323.add(new PinPosition(0.53f, 0.92f));
        PinLists.addPin(0.48f, 0.06f, sot323);

        // sot343 and sot343r further down get identical coordinates from separate add calls, so
        // editing one block leaves the other unchanged.
        ArrayList<PinPosition> sot343 = PinLists.store(layouts, "sot323", sot323);
        sot343.add(new PinPosition(0.62f, 0.71f));
        sot343.add(new PinPosition(0.68f, 0.56f));
        PinLists.addPins(0.27f, 0.57f, sot343, 0.33f, 0.36f);

        ArrayList<PinPosition> sot223 = PinLists.store(layouts, "sot343", sot343);
        sot223.add(new PinPosition(0.51f, 0.84f));
        sot223.add(new PinPosition(0.62f, 0.74f));
        PinLists.addPins(0.735f, 0.64f, sot223, 0.32f, 0.2f);

        ArrayList<PinPosition> sot343r = PinLists.store(layouts, "sot223", sot223);
        sot343r.add(new PinPosition(0.62f, 0.71f));
        sot343r.add(new PinPosition(0.68f, 0.56f));
        PinLists.addPins(0.27f, 0.57f, sot343r, 0.33f, 0.36f);

        /////// SC70 ////////
        ArrayList<PinPosition> sc70 = PinLists.store(layouts, "sot343r", sot343r);
        // Same coordinates as sot323, built again by this block's own calls.
        sc70.add(new PinPosition(0.27f, 0.82f));
        sc70.add(new PinPosition(0.53f, 0.92f));
        PinLists.addPin(0.48f, 0.06f, sc70);

        ArrayList<PinPosition> sot143 = PinLists.store(layouts, "sc70", sc70);
        sot143.add(new PinPosition(0.559f, 0.641f));
        sot143.add(new PinPosition(0.63f, 0.474f));
        PinLists.addPins(0.325f, 0.51f, sot143, 0.408f, 0.311f);

        // sot143r repeats sot143 point for point.
        ArrayList<PinPosition> sot143r = PinLists.store(layouts, "sot143", sot143);
        sot143r.add(new PinPosition(0.559f, 0.641f));
        sot143r.add(new PinPosition(0.63f, 0.474f));
        PinLists.addPins(0.325f, 0.51f, sot143r, 0.408f, 0.311f);

        /////// SOT346 ////////
        ArrayList<PinPosition> sot346 = PinLists.store(layouts, "sot143r", sot143r);
        sot346.add(new PinPosition(0.57f, 0.71f));
        sot346.add(new PinPosition(0.65f, 0.59f));
        PinLists.addPin(0.28f, 0.37f, sot346);

        /////// SOT523 ////////
        ArrayList<PinPosition> sot523 = PinLists.store(layouts, "sot346", sot346);
        // sot523 repeats the sot346 coordinates.
        sot523.add(new PinPosition(0.57f, 0.71f));
        sot523.add(new PinPosition(0.65f, 0.59f));
        PinLists.addPin(0.28f, 0.37f, sot523);

        /////// SOD323 ////////
        ArrayList<PinPosition> sod323 = PinLists.store(layouts, "sot523", sot523);
        // sod323 and sod123 get all their points from identical addPins calls, with no direct
        // adds.
        PinLists.addPins(0.61f, 0.5f, sod323, 0.405f, 0.66f);

        /////// SOD123 ////////
        ArrayList<PinPosition> sod123 = PinLists.store(layouts, "sod323", sod323);
        PinLists.addPins(0.61f, 0.5f, sod123, 0.405f, 0.66f);

        /////// TO126 ////////
        ArrayList<PinPosition> to126 = PinLists.store(layouts, "sod123", sod123);
        to126.add(new PinPosition(0.54f, 0.895f));
        to126.add(new PinPosition(0.59f, 0.82f));
        PinLists.addPin(0.65f, 0.755f, to126);

        /////// TO127 ////////
        ArrayList<PinPosition> to127 = PinLists.store(layouts, "to126", to126);
        to127.add(new PinPosition(0.6f, 0.915f));
        to127.add(new PinPosition(0.68f, 0.85f));
        PinLists.addPin(0.76f, 0.785f, to127);
        // to127 is filed with put because no further package continues this chain; after it, to99
        // is filed with an empty list, so looking it up yields a list with no points rather than
        // null.
        layouts.put("to127", to127);

        /////// TO99 ////////
        layouts.put("to99", new ArrayList());

        /////// TO202 ////////
        ArrayList<PinPosition> to202 = new ArrayList();
        // to202 opens a new chain with a list made here; the store call below files it.
        to202.add(new PinPosition(0.65f, 0.915f));
        to202.add(new PinPosition(0.71f, 0.86f));
        PinLists.addPin(0.765f, 0.79f, to202);

        /////// TO2205 ///////////////////
        ArrayList<PinPosition> to2205 = PinLists.store(layouts, "to202", to202);
        // to2205 lines its points up at x 0.75, with y falling 0.87, 0.8, 0.73, 0.67 and then 0.6
        // through addPin, in steps of about 0.07.
        to2205.add(new PinPosition(0.75f, 0.87f));
        to2205.add(new PinPosition(0.75f, 0.8f));
        to2205.add(new PinPosition(0.75f, 0.73f));
        to2205.add(new PinPosition(0.75f, 0.67f));
        PinLists.addPin(0.75f, 0.6f, to2205);

        /////// TODP ////////
        ArrayList<PinPosition> todp = PinLists.store(layouts, "to2205", to2205);
        // todp, todf, todi and do201 receive identical addPins arguments; sod27 differs only in
        // its last value, 0.25 instead of 0.3.
        PinLists.addPins(0.31f, 0.56f, todp, 0.62f, 0.3f);

        /////// TODF ////////
        ArrayList<PinPosition> todf = PinLists.store(layouts, "todp", todp);
        PinLists.addPins(0.31f, 0.56f, todf, 0.62f, 0.3f);

        /////// TODI ////////
        ArrayList<PinPosition> todi = PinLists.store(layouts, "todf", todf);
        PinLists.addPins(0.31f, 0.56f, todi, 0.62f, 0.3f);

        /////// DO201 ////////
        ArrayList<PinPosition> do201 = PinLists.store(layouts, "todi", todi);
        PinLists.addPins(0.31f, 0.56f, do201, 0.62f, 0.3f);

        /////// SOD27 ////////
        ArrayList<PinPosition> sod27 = PinLists.store(layouts, "do201", do201);
        PinLists.addPins(0.31f, 0.56f, sod27, 0.62f, 0.25f);

        /////// DO35 ////////
        ArrayList<PinPosition> do35 = PinLists.store(layouts, "sod27", sod27);
        PinLists.addPins(0.27f, 0.58f, do35, 0.68f, 0.3f);

        /////// DO214 ////////
        ArrayList<PinPosition> do214 = PinLists.store(layouts, "do35", do35);
        // sma and smb below reuse these arguments 0.25, 0.68, 0.7, 0.34, while sod110 keeps the x
        // values and uses y 0.2 and 0.77.
        PinLists.addPins(0.25f, 0.68f, do214, 0.7f, 0.34f);

        /////// SOD110 ////////
        ArrayList<PinPosition> sod110 = PinLists.store(layouts, "do214", do214);
        PinLists.addPins(0.25f, 0.2f, sod110, 0.7f, 0.77f);

        /////// SMA ////////
        ArrayList<PinPosition> sma = PinLists.store(layouts, "sod110", sod110);
        PinLists.addPins(0.25f, 0.68f, sma, 0.7f, 0.34f);

        /////// SMB ////////
        ArrayList<PinPosition> smb = PinLists.store(layouts, "sma", sma);
        PinLists.addPins(0.25f, 0.68f, smb, 0.7f, 0.34f);

        /////// SC59 ////////
        ArrayList<PinPosition> sc59 = PinLists.store(layouts, "smb", smb);
        sc59.add(new PinPosition(0.48f, 0.77f));
        sc59.add(new PinPosition(0.64f, 0.61f));
        PinLists.addPin(0.36f, 0.3f, sc59);

        /////// TO263 ////////
        ArrayList<PinPosition> to263 = PinLists.store(layouts, "sc59", sc59);
        to263.add(new PinPosition(0.26f, 0.65f));
        to263.add(new PinPosition(0.63f, 0.3f));
        PinLists.addPin(0.35f, 0.8f, to263);

        /////// STUD4L ////////
        ArrayList<PinPosition> stud4l = PinLists.store(layouts, "to263", to263);
        stud4l.add(new PinPosition(0.24f, 0.15f));
        stud4l.add(new PinPosition(0.74f, 0.15f));
        // stud4l's four pairs sit on two rows, y 0.15 and 0.75, with x near 0.2 or 0.74 on each
        // row.
        PinLists.addPins(0.21f, 0.75f, stud4l, 0.74f, 0.75f);

        /////// SOT363 ////////
        ArrayList<PinPosition> sot363 = PinLists.store(layouts, "stud4l", stud4l);
        sot363.add(new PinPosition(0.54f, 0.78f));
        sot363.add(new PinPosition(0.61f, 0.7f));
        sot363.add(new PinPosition(0.69f, 0.6f));
        sot363.add(new PinPosition(0.24f, 0.38f));
        PinLists.addPins(0.31f, 0.29f, sot363, 0.38f, 0.2f);

        /////// SOT235 ////////
        ArrayList<PinPosition> sot235 = PinLists.store(layouts, "sot363", sot363);
        // sot235 differs from sot236 below only in its fourth point's y, 0.34 versus 0.38, and in
        // ending with addPin rather than addPins.
        sot235.add(new PinPosition(0.51f, 0.78f));
        sot235.add(new PinPosition(0.61f, 0.7f));
        sot235.add(new PinPosition(0.71f, 0.6f));
        sot235.add(new PinPosition(0.22f, 0.34f));
        PinLists.addPin(0.38f, 0.2f, sot235);

        /////// SOT236 ////////
        ArrayList<PinPosition> sot236 = PinLists.store(layouts, "sot235", sot235);
        sot236.add(new PinPosition(0.51f, 0.78f));
        sot236.add(new PinPosition(0.61f, 0.7f));
        sot236.add(new PinPosition(0.71f, 0.6f));
        sot236.add(new PinPosition(0.22f, 0.38f));
        PinLists.addPins(0.3f, 0.29f, sot236, 0.38f, 0.2f);

        /////// SOD523 ////////
        ArrayList<PinPosition> sod523 = PinLists.store(layouts, "sot236", sot236);
        PinLists.addPins(0.26f, 0.72f, sod523, 0.72f, 0.3f);
        // sod523 closes the constructor's chain, so it is filed with put; its list is the one
        // returned when sot236 was stored.
        layouts.put("sod523", sod523);

        // keys is a copy of the key set taken after every entry is filed; HashMap iteration order
        // is unspecified, so its order need not follow the blocks above.
        keys = new ArrayList<String>(layouts.keySet());
    }
}
