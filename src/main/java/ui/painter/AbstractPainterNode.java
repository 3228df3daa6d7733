/*
 * Compose modifier node that sizes, lays out and draws a painter source supplied by subclasses
 * through getPainterSource. measure and the four intrinsic methods first report their constraints
 * to the optional size listener, then derive content constraints from the painter's intrinsic size
 * with calculateConstraints. draw scales the painter with calculateScaledSize, offsets it by the
 * painter field's align result and paints it before the child content. Setters only store values
 * and getShouldAutoInvalidate returns false, so nothing here triggers a new measure or draw when a
 * setter runs.
 */
package ui.painter;

import androidx.compose.ui.Modifier;

import app.coroutine.JackpotPlacement;

import asyncimage.AsyncPainter;
import asyncimage.ConstraintsSizeResolver;

import drawscope.ContentDrawScope;
import drawscope.DrawContext;
import drawscope.DrawTransform;

import geometry.Size;
import geometry.Sizes;

import graphics.ColorFilter;

import kotlin.Unit;

import layout.ContentScale;
import layout.IntrinsicMeasurable;
import layout.IntrinsicMeasureScope;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import layout.ScaleFactor;
import layout.ScaleFactors;

import math.MathUtils;

import node.DrawModifierNode;
import node.LayoutModifierNode;
import node.SemanticsModifierNode;

import painting.Painter;

import semantics.Role;
import semantics.Semantics;
import semantics.SemanticsPropertyReceiver;

import unit.Constraints;
import unit.ConstraintsUtils;
import unit.IntOffset;

public abstract class AbstractPainterNode extends Modifier.Node implements DrawModifierNode, LayoutModifierNode, SemanticsModifierNode {
    /**
     * This JackpotPlacement field is used only for the align step in draw; the actual drawing
     * comes from getPainterSource.
     */
    private JackpotPlacement painter;
    private ContentScale contentScale;
    private float alpha;
    private ColorFilter colorFilter;
    private boolean clipToBounds;
    private String contentDescription;
    /**
     * Optional; when non-null it receives each set of constraints this node measures or queries
     * intrinsics with.
     */
    private ConstraintsSizeResolver sizeListener;

    public AbstractPainterNode(
            JackpotPlacement painter,
            ContentScale contentScale,
            float alpha,
            ColorFilter colorFilter,
            boolean clipToBounds,
            String contentDescription,
            ConstraintsSizeResolver sizeListener
    ) {
        this.painter = painter;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
        this.contentDescription = contentDescription;
        this.sizeListener = sizeListener;
    }

    @Override
    public boolean getShouldAutoInvalidate() { return false; }

    /**
     * Derives the child's constraints from the incoming ones; with both dimensions fixed there is
     * nothing to choose, so they are returned as they are.
     */
    private long calculateConstraints(long constraints1) {
        final boolean hasFixedWidth = Constraints.hasFixedWidth(constraints1);
        final boolean hasFixedHeight = Constraints.hasFixedHeight(constraints1);

        if (hasFixedWidth && hasFixedHeight) {
            return constraints1;
        }

        final Painter painterSource = getPainterSource();
        final boolean hasBoundedSize = Constraints.hasBoundedWidth(constraints1) && Constraints.hasBoundedHeight(constraints1);
        final long intrinsicSize = painterSource.getIntrinsicSize();

        // 9205357640488583168L marks an unspecified intrinsic size
        if (intrinsicSize != 9205357640488583168L) {
            final float width;
            final float height;
            // When both axes are bounded and one is fixed, the maximum size is the size that gets
            // scaled.
            if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                width = Constraints.getMaxWidth(constraints1);
                height = Constraints.getMaxHeight(constraints1);
            } else {
                final float intrinsicWidth = Size.getWidth(intrinsicSize);
                final float intrinsicHeight = Size.getHeight(intrinsicSize);

                // A non-finite intrinsic dimension falls back to the constraint's minimum on that
                // axis.
                width = (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth))
                        ? PainterConstraints.constrainWidth(constraints1, intrinsicWidth) : Constraints.getMinWidth(constraints1);

                if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                    height = PainterConstraints.constrainHeight(constraints1, intrinsicHeight);
                } else {
                    height = Constraints.getMinHeight(constraints1);
                }
            }

            final long scaledSize = calculateScaledSize(Sizes.create(width, height));
            // Rounding turns a scaled size of 99.6 by 50.4 into 100 by 50 pixels; those values go
            // through ConstraintsUtils.constrainWidth and constrainHeight before being copied into
            // the result.
            final int widthPx = MathUtils.roundToInt(Size.getWidth(scaledSize));
            final int heightPx = MathUtils.roundToInt(Size.getHeight(scaledSize));
            return Constraints.copy(constraints1, ConstraintsUtils.constrainWidth(constraints1, widthPx), 0, ConstraintsUtils.constrainHeight(constraints1, heightPx), 0, 10, null);
        } else {
            // With an unspecified intrinsic size the maximum bounds are filled, unless the source
            // is an AsyncPainter whose state holds no painter yet, in which case the constraints
            // pass through unchanged.
            if (hasBoundedSize && (!(painterSource instanceof AsyncPainter)
                    || ((AsyncPainter.State) ((AsyncPainter) painterSource).getState().getValue()).getPainter() != null)) {
                return Constraints.copy(constraints1, Constraints.getMaxWidth(constraints1), 0, Constraints.getMaxHeight(constraints1), 0, 10, null);
            }

            return constraints1;
        }
    }

    /**
     * Maps the painter's intrinsic size into dstSize using contentScale; an empty destination
     * yields zero and an unspecified intrinsic size yields dstSize unchanged.
     */
    private long calculateScaledSize(long dstSize) {
        if (Size.isEmpty(dstSize)) {
            return Size.Companion.getZero();
        }

        final long incomingSize = getPainterSource().getIntrinsicSize();
        if (incomingSize == 9205357640488583168L) {
            return dstSize;
        }

        // Non-finite intrinsic dimensions borrow the destination's: an infinite intrinsic width
        // with height 50 and a 200 by 100 destination gives 200 by 50 to scale.
        final long size = Sizes.create(Float.isInfinite(Size.getWidth(incomingSize)) || Float.isNaN(Size.getWidth(incomingSize))
                ? Size.getWidth(dstSize)
                : Size.getWidth(incomingSize), Float.isInfinite(Size.getHeight(incomingSize)) || Float.isNaN(Size.getHeight(incomingSize))
                ? Size.getHeight(dstSize)
                : Size.getHeight(incomingSize));
        final long scaledSize = contentScale.computeScaleFactor(size, dstSize);
        final float scaleX = ScaleFactor.getScaleX(scaledSize);
        // A non-finite scale factor on either axis falls back to dstSize rather than producing a
        // non-finite size.
        return (Float.isInfinite(scaleX) || Float.isNaN(scaleX) || Float.isInfinite(ScaleFactor.getScaleY(scaledSize)) || Float.isNaN(ScaleFactor.getScaleY(scaledSize))) ? dstSize : ScaleFactors.times(scaledSize, size);
    }

    public final void setPainter(JackpotPlacement painter) {
        this.painter = painter;
    }

    public final void setClipToBounds(boolean clipToBounds) {
        this.clipToBounds = clipToBounds;
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public final void setSizeListener(ConstraintsSizeResolver sizeListener) {
        this.sizeListener = sizeListener;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void setContentScale(ContentScale contentScale) {
        this.contentScale = contentScale;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public MeasureResult measure(
            MeasureScope $this$measure,
            Measurable measurable,
            long constraints
    ) {
        // The listener sees the raw incoming constraints, before calculateConstraints adjusts
        // them.
        final ConstraintsSizeResolver sizeListener = this.sizeListener;
        if (sizeListener != null) sizeListener.setConstraints(constraints);

        final long contentConstraints = calculateConstraints(constraints);
        final Placeable placeable = measurable.measure(contentConstraints);
        // The layout takes the child's measured size, and the child is placed at the top-left
        // origin.
        return MeasureScope.layout(
                $this$measure,
                placeable.getWidth(),
                placeable.getHeight(),
                null,
                placementScope -> {
                    Placeable.PlacementScope.place(placementScope, placeable, 0, 0, 0.0F, 4, null);
                    return Unit.INSTANCE;
                },
                4,
                null
        );
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope $this$minIntrinsicWidth, IntrinsicMeasurable measurable, int height) {
        // Builds constraints from the given height, reports them to the listener and, for a
        // specified intrinsic size, returns the larger of the computed minimum width and the
        // child's own intrinsic width; the other three intrinsic methods follow the same pattern.
        final long constraints = ConstraintsUtils.createConstraints(0, 0, 0, height, 7, null);
        ConstraintsSizeResolver sizeListener = this.sizeListener;
        if (sizeListener != null) sizeListener.setConstraints(constraints);
        return getPainterSource().getIntrinsicSize() != 9205357640488583168L ? Math.max(Constraints.getMinWidth(calculateConstraints(constraints)), measurable.minIntrinsicWidth(height)) : measurable.minIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope $this$minIntrinsicHeight, IntrinsicMeasurable measurable, int width) {
        final long constraints = ConstraintsUtils.createConstraints(0, width, 0, 0, 13, null);
        ConstraintsSizeResolver sizeListener = this.sizeListener;
        if (sizeListener != null) sizeListener.setConstraints(constraints);
        return getPainterSource().getIntrinsicSize() != 9205357640488583168L ? Math.max(Constraints.getMinHeight(calculateConstraints(constraints)), measurable.minIntrinsicHeight(width)) : measurable.minIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope $this$maxIntrinsicWidth, IntrinsicMeasurable measurable, int height) {
        final long constraints = ConstraintsUtils.createConstraints(0, 0, 0, height, 7, null);
        ConstraintsSizeResolver sizeListener = this.sizeListener;
        if (sizeListener != null) sizeListener.setConstraints(constraints);
        // As in the minimum case, the value compared here is the computed constraints' minimum
        // width.
        return getPainterSource().getIntrinsicSize() != 9205357640488583168L ? Math.max(Constraints.getMinWidth(calculateConstraints(constraints)), measurable.maxIntrinsicWidth(height)) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope $this$maxIntrinsicHeight, IntrinsicMeasurable measurable, int width) {
        final long constraints = ConstraintsUtils.createConstraints(0, width, 0, 0, 13, null);
        ConstraintsSizeResolver sizeListener = this.sizeListener;
        if (sizeListener != null) sizeListener.setConstraints(constraints);
        return getPainterSource().getIntrinsicSize() != 9205357640488583168L ? Math.max(Constraints.getMinHeight(calculateConstraints(constraints)), measurable.maxIntrinsicHeight(width)) : measurable.maxIntrinsicHeight(width);
    }

    @Override
    public void applySemantics(SemanticsPropertyReceiver $this$applySemantics) {
        final String description = this.contentDescription;
        // Without a description no semantics are added, so the image role is left out as well.
        if (description != null) {
            Semantics.setContentDescription($this$applySemantics, description);
            Semantics.setRole($this$applySemantics, Role.Companion.getImage());
        }
    }

    @Override
    public void draw(ContentDrawScope $this$draw) {
        // srcSize is the painter's size after content scaling; the align call receives it and the
        // draw size as integer sizes plus the layout direction, and its result is used as the x
        // and y translation.
        final long srcSize = calculateScaledSize($this$draw.getSize());
        final long offset = painter.align(
                PainterConstraints.toIntSize(srcSize),
                PainterConstraints.toIntSize($this$draw.getSize()),
                $this$draw.getLayoutDirection()
        );
        final int xOffset = IntOffset.getX(offset);
        final int yOffset = IntOffset.getY(offset);
        DrawContext drawContext = $this$draw.getDrawContext();
        final long previousSize = drawContext.getSize();
        // Canvas state and draw size are saved so that the clip and translation apply only to the
        // painter; the finally block restores both even if drawing throws.
        drawContext.getCanvas().save();

        try {
            DrawTransform transform = drawContext.getTransform();
            if (this.clipToBounds) {
                // Clipping happens before the translation, so the clip is set in untranslated
                // layout coordinates.
                DrawTransform.clipRect(transform, 0.0f, 0.0f, 0.0f, 0.0f, 0, 31, null);
            }
            transform.translate(xOffset, yOffset);
            getPainterSource().draw($this$draw, srcSize, this.alpha, this.colorFilter);
        } finally {
            drawContext.getCanvas().restore();
            drawContext.setSize(previousSize);
        }

        // Child content is drawn after the restore, on top of the painter and without its clip or
        // offset.
        $this$draw.drawContent();
    }

    public final ConstraintsSizeResolver getSizeListener() {
        return sizeListener;
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    /**
     * Subclasses supply the painter that all sizing and drawing here read, and it is fetched again
     * on each call.
     */
    public abstract Painter getPainterSource();
}
