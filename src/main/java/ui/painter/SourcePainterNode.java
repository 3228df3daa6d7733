/*
 * Painter node whose painter source is a plain field that setPainterSource can replace, and
 * getPainterSource returns whatever it holds at each call. It passes no size listener to the base
 * node.
 */
package ui.painter;

import app.coroutine.JackpotPlacement;

import graphics.ColorFilter;

import layout.ContentScale;

import painting.Painter;

/**
 * Node that draws a replaceable {@link Painter}.
 *
 * @see AsyncPainterNode
 * @see ui.painter.AbstractPainterNode
 */
public final class SourcePainterNode extends AbstractPainterNode {
    private Painter painterSource;

    public SourcePainterNode(
            Painter painterSource,
            JackpotPlacement painter,
            ContentScale contentScale,
            float alpha,
            ColorFilter colorFilter,
            boolean clipToBounds,
            String contentDescription
    ) {
        super(painter, contentScale, alpha, colorFilter, clipToBounds, contentDescription, null);
        this.painterSource = painterSource;
    }

    /**
     * Only swaps the reference; no invalidation happens here.
     */
    public void setPainterSource(Painter painterSource) { this.painterSource = painterSource; }

    @Override
    public Painter getPainterSource() { return this.painterSource; }
}
