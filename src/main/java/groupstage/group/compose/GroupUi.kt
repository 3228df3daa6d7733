/*
 * Renders one group of a group stage as an expandable card: a header with the group title, team
 * flags and an expand arrow, then, while expanded, one bordered block per match day listing its
 * matches. groupStageGroup is the only public entry point and owns the expanded flag. It walks
 * GroupStageGroup.matchDays and each day's matches, and hands every event to matchView. matchView
 * builds a details row (result or lock, teams with scores, live status or kickoff) above a stake
 * row. The two callbacks, onStakeEvent and onMatchSelect, pass unchanged through every level down
 * to each match.
 */
package groupstage.group.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BaseCard
import app.theme.ThemeWrapper
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R
import dimens.contentPadding
import dimens.itemSpacing
import theme.textPadding
import badge.BadgeDot
import groupstage.GroupStageCountry
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup
import groupstage.GroupStageStake2
import app.betting2.BetOutcome
import toggle.ExpandArrow

/**
 * Muted caption used as the heading above each match day's bordered block; text is drawn at 70% of
 * the onSurface alpha.
 */
@Composable
private fun matchDayTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun matchDetails(
    event: GroupStageEvent,
    modifier: Modifier = Modifier
) {
    // Lays out, left to right, a lock or result icon, a team and score block at 68% of the width,
    // and then a status or date column that takes whatever width is left.
    Row(
        modifier = modifier
            .padding(vertical = itemSpacing)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A lock icon replaces the result badge whenever isLockedNoResult() is true, so a locked
        // event never shows a win or loss mark even if its category is set.
        if (event.isLockedNoResult()) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = "locked",
                modifier = Modifier.padding(end = itemSpacing),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            )
        } else {
            matchResult(event.category)
        }
        val homeCountry = event.homeCountryName
        val awayCountry = event.awayCountryName

        // The team and score block is drawn if at least one name is non-empty; a null name becomes
        // an empty line, so the home and away rows keep their vertical order.
        if (!(homeCountry.isNullOrEmpty()) || !(awayCountry.isNullOrEmpty())) {
            Row(
                modifier = Modifier
                    .padding(vertical = itemSpacing)
                    .fillMaxWidth(0.68f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Team names take 80% of the block and the score column fills the remaining 20%,
                // which keeps scores right-aligned next to their names.
                teamsView(
                    home = homeCountry ?: "",
                    away = awayCountry ?: "",
                    modifier = Modifier.fillMaxWidth(0.8f)
                )
                scoreView(
                    home = event.getHomeScore(),
                    away = event.getAwayScore(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Live events show their status text with a red dot, or "Finished" once isFinalized() is
        // true; all other events show start date and time instead. Both branches use weight(1f) so
        // they absorb the space left in the row.
        if (event.isLive) {
            currentTimeView(
                modifier = Modifier.weight(1.0f),
                text = if (event.isFinalized()) "Finished" else event.getStatusText()
            )
        } else {
            dateView(
                date = event.startDate,
                time = event.startTime,
                modifier = Modifier.weight(1.0f)
            )
        }
    }
}

/**
 * Draws a small circular badge only for Won or Lost; any other outcome, including null, renders
 * nothing, so the details row simply loses that leading slot.
 */
@Composable
private fun matchResult(
    result: BetOutcome?,
    modifier: Modifier = Modifier
) {
    val drawable = when (result) {
        BetOutcome.Won -> Icons.Default.Check
        BetOutcome.Lost -> Icons.Default.Close
        else -> null
    }
    drawable?.let { icon ->
        val background = when (result) {
            BetOutcome.Won -> Color(ThemeWrapper.sportColors.success)
            BetOutcome.Lost -> MaterialTheme.colorScheme.error
            else -> Color.Transparent
        }
        // Modifier order matters here: the end padding sits outside the 20dp box, the circle
        // background fills that box, and the inner padding then shrinks the glyph inside the
        // circle. The glyph is tinted with the theme background so it contrasts with the coloured
        // circle.
        Icon(
            imageVector = icon,
            contentDescription = result?.name,
            modifier = modifier
                .padding(end = textPadding)
                .size(20.dp)
                .background(background, CircleShape)
                .padding(textPadding),
            tint = MaterialTheme.colorScheme.background
        )
    }
}

/**
 * Shows one match as its clickable details row above its stakes. Stake taps go straight to
 * onStakeEvent, and taps on the details row go to onMatchSelect.
 */
@Composable
private fun matchView(
    event: GroupStageEvent,
    modifier: Modifier = Modifier,
    onStakeEvent: (GroupStageStake2) -> Unit = { },
    onMatchSelect: (GroupStageEvent) -> Unit = { }
) {
    // When getSelf() returns an event, it is used for every part of this view, including the value
    // passed to onMatchSelect; otherwise the event as given is used.
    val e = event.getSelf() ?: event
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the details row is clickable, so taps on the stake row below do not trigger match
        // selection.
        matchDetails(
            event = e,
            modifier = Modifier
                .clickable { onMatchSelect(e) }
        )
        StakeRow(
            stakes = e.stakes,
            isPreMatch = e.hasSelectedStake(),
            onStakeClick = onStakeEvent
        )
    }
}

@Composable
private fun scoreText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .padding(vertical = textPadding)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Each score line is emitted only when its value is non-null, so a missing home score leaves the
 * away score alone on the first line.
 */
@Composable
private fun scoreView(
    home: String?,
    away: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        home?.let { scoreText(text = it) }
        away?.let { scoreText(text = it) }
    }
}

@Composable
private fun teamName(
    name: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = name,
        modifier = modifier.padding(vertical = textPadding),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun teamsView(
    home: String,
    away: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        teamName(name = home)
        teamName(name = away)
    }
}

/**
 * Places the flags of all countries in one centred row; countries whose flagId is 0 contribute
 * nothing, so the row can be shorter than the list.
 */
@Composable
private fun teamList(
    teams: List<GroupStageCountry>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(horizontal = contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        teams.forEach { team ->
            groupStageCountry(country = team)
        }
    }
}

@Composable
private fun currentTimeView(
    modifier: Modifier = Modifier,
    text: String? = null
) {
    // The error-coloured dot is always drawn, even when text is null, so a live event with no
    // status still shows the live marker.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        text?.let { dateText(text = it) }
        BadgeDot(color = MaterialTheme.colorScheme.error)
    }
}

@Composable
private fun dateText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = textPadding),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Stacks the start date above the start time, right-aligned; either line is skipped when null.
 */
@Composable
private fun dateView(
    date: String?,
    time: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        date?.let { dateText(text = it) }
        time?.let { dateText(text = it) }
    }
}

@Composable
private fun groupDayTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Draws the group title inside a fixed 24dp circle filled with the primary colour. Longer
    // titles are cut to one line with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .height(24.dp)
            .width(24.dp)
            .background(MaterialTheme.colorScheme.primary, CircleShape)
            .padding(textPadding),
        color = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun groupHeaderView(
    title: String,
    modifier: Modifier = Modifier,
    countries: List<GroupStageCountry> = emptyList(),
    expanded: Boolean = true,
    onToggle: (Boolean) -> Unit = { }
) {
    // Both the whole header row and the arrow send the negation of the current expanded value. The
    // header holds no state, so the new value only shows once the caller stores it and recomposes.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onToggle(!expanded) }
            .padding(bottom = textPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        groupDayTitleText(text = title)
        teamList(teams = countries)
        ExpandArrow(
            expanded,
            tint = MaterialTheme.colorScheme.onSurface,
            onClick = { onToggle(!expanded) }
        )
    }
}

@Composable
private fun groupStageCountry(
    country: GroupStageCountry,
    modifier: Modifier = Modifier
) {
    // A flagId of 0 means no flag is drawn and the country takes no space in the header.
    if (country.flagId != 0) {
        Image(
            painter = painterResource(country.flagByFlagId),
            contentDescription = country.name,
            modifier = modifier.padding(horizontal = itemSpacing)
        )
    }
}

/**
 * Public entry point. Callers supply the group data and the two callbacks, which are forwarded to
 * every match in every match day of the group.
 */
@Composable
fun groupStageGroup(
    matchDay: GroupStageGroup,
    onStakeEvent: (GroupStageStake2) -> Unit = { },
    onMatchSelect: (GroupStageEvent) -> Unit = { }
) {
    BaseCard(
        modifier = Modifier
            .padding(vertical = textPadding)
            .fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        shape = MaterialTheme.shapes.medium
    ) {
        // The flag starts true, so groups open expanded. It is remembered without a key, so it
        // stays in this composition slot even if a different matchDay is passed in.
        var expanded by remember { mutableStateOf(true) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            groupHeaderView(
                title = matchDay.groupName,
                countries = matchDay.countries,
                expanded = expanded,
                onToggle = { expanded = it }
            )
            // Collapsing animates the match-day blocks out; the header stays visible, so the group
            // can be opened again.
            AnimatedVisibility(visible = expanded) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Match days are rendered in list order, each with its round name as the title
                    // and its own list of matches.
                    matchDay.matchDays.forEach { day ->
                        matchDayMatchesView(
                            title = day.getRoundName(),
                            matches = day.matches,
                            modifier = Modifier
                                .padding(vertical = itemSpacing)
                                .fillMaxWidth(),
                            onStakeEvent = onStakeEvent,
                            onMatchSelect = onMatchSelect
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a match-day caption above a transparent card with a 1dp primary border that contains the
 * day's matches in order.
 */
@Composable
private fun matchDayMatchesView(
    title: String?,
    matches: List<GroupStageEvent>,
    modifier: Modifier = Modifier,
    onStakeEvent: (GroupStageStake2) -> Unit = { },
    onMatchSelect: (GroupStageEvent) -> Unit = { }
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // A null round name becomes an empty caption, which still keeps its bottom spacing above
        // the card.
        matchDayTitleText(
            text = title ?: "",
            modifier = Modifier.padding(bottom = itemSpacing)
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty match list still draws the bordered card, holding only its content
                // padding.
                matches.forEach { item ->
                    matchView(
                        event = item,
                        onStakeEvent = onStakeEvent,
                        onMatchSelect = onMatchSelect
                    )
                }
            }
        }
    }
}
