// Stand-in for the ijk player widget: one playable source of a video, in one resolution.
package tv.danmaku.ijk.media.player.widget.media.resolution;

public class ResolutionEntity {
    private final int type;
    private final String label;
    private final String url;
    private boolean selected;

    public ResolutionEntity(int type, String label, String url, boolean selected) {
        this.type = type;
        this.label = label;
        this.url = url;
        this.selected = selected;
    }

    public int getType() { return type; }
    public String getLabel() { return label; }
    public String getUrl() { return url; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
