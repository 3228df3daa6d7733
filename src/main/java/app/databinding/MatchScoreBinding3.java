/*
 * Shows one match in four text views, using a Match object set through setMatch or setVariable.
 * The match is registered as observed local field 0, so each of four watched properties sets its
 * own dirty bit. executeBindings then recomputes only the texts whose mask contains a set bit.
 * Replacing the match (bit 0x1) or calling invalidateAll (bit 0x20) refreshes all four texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.Match;

public class MatchScoreBinding3 extends MatchInfoBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1L marks everything dirty until the constructor's invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1L;

    public MatchScoreBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }
    private MatchScoreBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There is one observed local field, the match; slots 1 to 4 fill the superclass's four
        // text fields in its parameter order, and slot 0 is the root.
        super(bindingComponent, view, 1
            , (TextView) bindings[4], (TextView) bindings[3]
            , (TextView) bindings[1], (TextView) bindings[2]
        );
        this.timeText.setTag(null);

        this.teamOneText.setTag(null);

        this.teamTwoText.setTag(null);

        this.scoreText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask in executeBindings, so it refreshes all four texts.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 142 is the match variable, the same id that setMatch announces; any other id returns
        // false because it is not handled.
        if (142 == variableId) {
            setMatch((Match) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMatchChange((Match) object, fieldId);
        }
        return false;
    }
    private boolean onMatchChange(Match Match, int fieldId) {
        // Each fieldId maps to one bit: 0 (whole object) to 0x1, 97 to 0x2, 100 to 0x4, 15 to 0x8
        // and 12 to 0x10. For example, fieldId 15 sets 0x8, which only mask 0x29 contains, so the
        // next pass updates only teamOneText. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String awayCompetitorName = null;
        java.lang.String stringValueOfMatchAwayTeamGameScore = null;
        java.lang.String homeCompetitorName = null;
        java.lang.String stringValueOfMatchHomeTeamGameScore = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The match is read once after the flags, so every text in a pass comes from the same
        // object.
        Match match = this.match;

        // 0x3f covers all six bits; each inner mask is 0x20 plus 0x1 plus one property bit.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x25L) != 0) {
                        // read match != null
                        boolean matchJavaLangObjectNull = false;
                        // read match != null
                        matchJavaLangObjectNull = (match) != (null);



                        if (matchJavaLangObjectNull) {
                                // read match.getHomeTeamGameScore()
                                stringValueOfMatchHomeTeamGameScore = match.getHomeTeamGameScore();
                        }
                    // String.valueOf turns a null score, or the null left when there is no match,
                    // into the text "null".
                    stringValueOfMatchHomeTeamGameScore = java.lang.String.valueOf(stringValueOfMatchHomeTeamGameScore);
                }
                // Mask 0x31 (0x20, 0x10 and 0x1) means fieldId 12 refreshes only the away
                // competitor name.
                if ((dirtyFlags & 0x31L) != 0) {


                        // read match != null
                        boolean matchJavaLangObjectNull = false;
                        // read match != null
                        matchJavaLangObjectNull = (match) != (null);
                        if (matchJavaLangObjectNull) {


                                // read match.getAwayCompetitorName()
                                awayCompetitorName = match.getAwayCompetitorName();
                        }
                }
                // Mask 0x23 pairs fieldId 97 with the home competitor name.
                if ((dirtyFlags & 0x23L) != 0) {


                        // read match != null
                        boolean matchJavaLangObjectNull = false;
                        // read match != null
                        matchJavaLangObjectNull = (match) != (null);
                        if (matchJavaLangObjectNull) {


                                // read match.getHomeCompetitorName()
                                homeCompetitorName = match.getHomeCompetitorName();
                        }
                }
                // Mask 0x29 pairs fieldId 15 with the away score, which is converted with
                // String.valueOf like the home score.
                if ((dirtyFlags & 0x29L) != 0) {



                        if (match != null) {
                                // read match.getAwayTeamGameScore()
                                stringValueOfMatchAwayTeamGameScore = match.getAwayTeamGameScore();
                        }
                    stringValueOfMatchAwayTeamGameScore = java.lang.String.valueOf(stringValueOfMatchAwayTeamGameScore);
                }
        }
        // The away competitor name goes to timeText; the blocks below send the away score to
        // teamOneText, the home name to teamTwoText and the home score to scoreText.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, awayCompetitorName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.teamOneText, stringValueOfMatchAwayTeamGameScore);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.teamTwoText, homeCompetitorName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.scoreText, stringValueOfMatchHomeTeamGameScore);
        }
    }

    @Override
    public void setMatch(@Nullable Match match) {
        // updateRegistration moves observation from any previous match to this one under local
        // field 0, or to nothing when match is null.
        updateRegistration(0, match);
        this.match = match;
        synchronized(this) {
            // Bit 0x1 is in all four masks, so a new match refreshes every text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
}
