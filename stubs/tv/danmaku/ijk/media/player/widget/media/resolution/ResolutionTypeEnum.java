// Stand-in for the ijk player widget: the resolutions a video can be offered in.
package tv.danmaku.ijk.media.player.widget.media.resolution;

public enum ResolutionTypeEnum {
    SD(1, "标清"), HD(2, "高清"), FHD(3, "超清");

    private final int value;
    private final String label;

    ResolutionTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() { return value; }
    public String getLabel() { return label; }
}
