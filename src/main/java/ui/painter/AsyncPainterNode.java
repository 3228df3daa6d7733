/*
 * Painter node bound to one AsyncPainter that follows the node's lifecycle: attach gives it the
 * node's coroutine scope and marks it remembered, detach marks it forgotten, and reset clears its
 * request.
 */
package ui.painter;

import app.coroutine.JackpotPlacement;

import asyncimage.AsyncPainter;
import asyncimage.ConstraintsSizeResolver;

import graphics.ColorFilter;

import layout.ContentScale;

/**
 * Node that draws an {@link AsyncPainter}, starting it on attach and stopping it on detach.
 *
 * @see ui.painter.SourcePainterNode
 * @see ui.painter.AbstractPainterNode
 */
public final class AsyncPainterNode extends AbstractPainterNode {
    private final AsyncPainter asyncPainter;

    public AsyncPainterNode(
            AsyncPainter asyncPainter,
            JackpotPlacement painter,
            ContentScale contentScale,
            float alpha,
            ColorFilter colorFilter,
            boolean clipToBounds,
            String contentDescription,
            ConstraintsSizeResolver sizeListener
            ) {
        super(painter, contentScale, alpha, colorFilter, clipToBounds, contentDescription, sizeListener);
        this.asyncPainter = asyncPainter;
    }

    @Override
    public void onAttach() {
        // The scope is set before onRemembered so the painter already holds the node's scope when
        // it is remembered.
        getPainterSource().setScope(this.getCoroutineScope());
        getPainterSource().onRemembered();
    }

    @Override
    public void onDetach() { getPainterSource().onForgotten(); }

    @Override
    public void onReset() {
        // A reset node keeps the same painter but drops its request by setting it to null.
        getPainterSource().setRequest(null);
    }

    @Override
    public AsyncPainter getPainterSource() { return asyncPainter; }
}
