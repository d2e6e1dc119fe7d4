/*
 * Static helpers for single platform calls: RenderNode layers created with fixed debug names, plus
 * their alpha, overlap and bounds setters. They also allow bubbles on a notification channel,
 * clear the silence flag on a call response builder, and save styleable attribute data for a
 * RecyclerView.
 */
package app.compat;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.telecom.CallScreeningService;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OffscreenLayerCompat {
    /**
     * The string is the RenderNode's name, which only labels the node and does not affect drawing.
     */
    public static RenderNode createMainLayer() { return new RenderNode("OffscreenLayer.main"); }

    public static RenderNode createShadowLayer() { return new RenderNode("OffscreenLayer.shadow"); }

    public static void enableOverlappingRendering(RenderNode node) { node.setHasOverlappingRendering(true); }

    public static void setLayerAlpha(RenderNode node, float alpha) { node.setAlpha(alpha); }

    public static void setLayerPosition(RenderNode node, int l, int t, int r, int b) { node.setPosition(l, t, r, b); }

    /**
     * Sizes the layer by placing its top-left corner at the origin, so a 100 by 40 layer gets
     * bounds (0, 0, 100, 40).
     */
    public static void setLayerSize(RenderNode node, int w, int h) { node.setPosition(0, 0, w, h); }

    public static void enableBubbles(NotificationChannel channel) { channel.setAllowBubbles(true); }

    public static void disableCallSilencing(CallScreeningService.CallResponse.Builder b) { b.setSilenceCall(false); }

    /**
     * The trailing 0 is the default style resource passed to saveAttributeDataForStyleable, so
     * only defStyleAttr supplies defaults.
     */
    public static void saveStyleableAttributes(RecyclerView recyclerView, Context context, int[] set, AttributeSet attrs, TypedArray ta, int defStyleAttr) {
        recyclerView.saveAttributeDataForStyleable(context, set, attrs, ta, defStyleAttr, 0);
    }
}
