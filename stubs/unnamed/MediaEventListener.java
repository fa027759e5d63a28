// Stand-in for the media library's media source event listener: a plain interface.
package unnamed;

public interface MediaEventListener {

    public void onLoadEvent(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData);
}
