package app.results.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.model.rest.data.response.matches.results.FinishedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.ResultMatchBinding;
import app.util4.DateUtilsKtKt;

/** The finished matches of one tournament on the results page: the teams, their score and the date. */
final class GameButtons extends RecyclerView.Adapter<GameButtons.MatchHolder> {
    private final List<FinishedEvent> events = new ArrayList<>();

    /** The page's selected sport comes along; every sport's matches show the same way. */
    void setEvents(List<FinishedEvent> list, int selectedIndex) {
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchHolder(ResultMatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, int position) {
        FinishedEvent event = events.get(position);
        ResultMatchBinding binding = holder.binding;
        binding.resultHomeName.setText(event.getTeamHomeName());
        binding.resultAwayName.setText(event.getTeamAwayName());
        binding.resultHomeScore.setText(event.getTeamHomeScore());
        binding.resultAwayScore.setText(event.getTeamAwayScore());
        // The start comes as an ISO local date and time (seconds, if any, are left out).
        binding.resultTime.setText(DateUtilsKtKt.reformatDate(event.getFullEventDatetime(), "yyyy-MM-dd'T'HH:mm", "dd.MM.yy HH:mm", Locale.getDefault()));
        binding.resultStatus.setText(event.getEventStatus());
        binding.executePendingBindings();
    }

    static final class MatchHolder extends RecyclerView.ViewHolder {
        final ResultMatchBinding binding;

        MatchHolder(ResultMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
