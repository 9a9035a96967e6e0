// Stand-in for the ijk player widget's video view: a surface the player draws on, with a bar on
// top (back, title) and one at the bottom (play/pause, position). A layout may hold one; otherwise
// IjkViewPlayer adds one to the page it is given.
package tv.danmaku.ijk.media.player.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout implements SurfaceHolder.Callback {
    final TextView back;
    final TextView title;
    final TextView playPause;
    final TextView status;
    private IMediaPlayer player;
    private SurfaceHolder holder;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout top = bar(context);
        back = label(context, "返回");
        title = label(context, "");
        top.addView(back);
        top.addView(title);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = bar(context);
        playPause = label(context, "播放");
        status = label(context, "");
        bottom.addView(playPause);
        bottom.addView(status);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static LinearLayout bar(Context c) {
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setBackgroundColor(0x80000000);
        return l;
    }

    private static TextView label(Context c, String text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    /** The player whose picture this view shows. */
    void setPlayer(IMediaPlayer p) {
        player = p;
        if (p != null && holder != null) {
            p.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (player != null) {
            player.setSurface(h.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
        holder = h;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (player != null) {
            player.setSurface(null);
        }
    }
}
