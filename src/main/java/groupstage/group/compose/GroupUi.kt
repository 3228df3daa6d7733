package groupstage.group.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t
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
import cards.BaseCard
import com.selvetia.melbetgh.R
import dimens.contentPadding
import dimens.itemSpacing
import dimens.matchRowPadding
import dimens.textPadding
import icons.drawableVector
import indicator.StatusIndicator
import groupstage.GroupStageCountry
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup
import model.GroupStageStake
import app.betting2.BetOutcome
import palette.appPalette
import palette.toColor
import toggle.ExpandArrow

/**
 * Round heading text, drawn at 70% opacity.
 */
@Composable
private fun matchDayTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.u().copy(alpha = 0.7f),
        fontWeight = FontWeight.f(),
        lineHeight = 16.sp,
        style = MaterialTheme.typography.c()
    )
}

/**
 * Lays out one match row from left to right: result or lock icon, team names with scores, then the
 * live status or the start date.
 */
@Composable
private fun matchDetails(
    event: GroupStageEvent,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(vertical = matchRowPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.i()
    ) {
        // A locked event shows only the lock icon. The result icon is not drawn for it, even when
        // the event has a category.
        if (event.isLockedNoResult) {
            Icon(
                imageVector = drawableVector(R.drawable.ic_lock),
                contentDescription = "locked",
                modifier = Modifier.padding(end = itemSpacing),
                tint = MaterialTheme.colorScheme.u().copy(alpha = 0.7f)
            )
        } else {
            matchResult(event.category)
        }
        val homeCountry = event.homeCountryName
        val awayCountry = event.awayCountryName

        // The teams block is drawn when at least one side has a name. A missing name becomes an
        // empty string below, so both team lines are still laid out.
        if (!(homeCountry.isNullOrEmpty()) || !(awayCountry.isNullOrEmpty())) {
            Row(
                modifier = Modifier
                    .padding(vertical = itemSpacing)
                    .fillMaxWidth(0.68f),
                horizontalArrangement = Arrangement.b(),
                verticalAlignment = Alignment.i()
            ) {
                // The team names take 80% of this block and the score column fills what is left.
                teamsView(
                    home = homeCountry ?: "",
                    away = awayCountry ?: "",
                    modifier = Modifier.fillMaxWidth(0.8f)
                )
                scoreView(
                    home = event.homeScore,
                    away = event.awayScore,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Live events show status text instead of the start date. A live event that is already
        // finalized shows "Finished" instead of its statusText.
        if (event.isLive) {
            currentTimeView(
                modifier = Modifier.weight(1.0f),
                text = if (event.isFinalized) "Finished" else event.statusText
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
    // Only Won and Lost produce an icon. Any other outcome, or null, draws nothing and leaves no
    // gap before the teams.
    drawable?.let { icon ->
        val background = when (result) {
            BetOutcome.Won -> toColor(appPalette().winColor)
            BetOutcome.Lost -> MaterialTheme.colorScheme.p()
            else -> Color.f()
        }
        Icon(
            imageVector = icon,
            contentDescription = result?.name,
            modifier = modifier
                .padding(end = textPadding)
                .t(20.dp)
                .background(background, CircleShape)
                .padding(textPadding),
            tint = MaterialTheme.colorScheme.a()
        )
    }
}

@Composable
private fun matchView(
    event: GroupStageEvent,
    modifier: Modifier = Modifier,
    onStakeEvent: (GroupStageStake) -> Unit = { },
    onMatchSelect: (GroupStageEvent) -> Unit = { }
) {
    // The details, the stake row and the select callback all use event.self rather than the event
    // passed in, so onMatchSelect receives that object and not the parameter.
    val e = event.self
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.g()
    ) {
        matchDetails(
            event = e,
            modifier = Modifier
                .clickable { onMatchSelect(e) }
        )
        StakeRow(
            stakes = e.stakes,
            hasSelectedStake = e.hasSelectedStake,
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
        color = MaterialTheme.colorScheme.u(),
        fontWeight = FontWeight.f(),
        textAlign = TextAlign.b(),
        overflow = TextOverflow.b(),
        maxLines = 1,
        style = MaterialTheme.typography.c()
    )
}

@Composable
private fun scoreView(
    home: String?,
    away: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.b(),
        horizontalAlignment = Alignment.j()
    ) {
        // A null score is skipped, so this column may hold fewer lines than the team column beside
        // it.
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
        color = MaterialTheme.colorScheme.u(),
        fontWeight = FontWeight.f(),
        textAlign = TextAlign.f(),
        overflow = TextOverflow.b(),
        maxLines = 2,
        style = MaterialTheme.typography.c()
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
        verticalArrangement = Arrangement.b(),
        horizontalAlignment = Alignment.Start
    ) {
        teamName(name = home)
        teamName(name = away)
    }
}

@Composable
private fun teamList(
    teams: List<GroupStageCountry>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(horizontal = contentPadding),
        horizontalArrangement = Arrangement.b(),
        verticalAlignment = Alignment.i()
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
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.c(),
        verticalAlignment = Alignment.i()
    ) {
        // With null text only the status indicator is shown.
        text?.let { dateText(text = it) }
        StatusIndicator(color = MaterialTheme.colorScheme.p())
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
        color = MaterialTheme.colorScheme.u().copy(alpha = 0.7f),
        fontSize = 10.sp,
        fontWeight = FontWeight.f(),
        textAlign = TextAlign.b(),
        overflow = TextOverflow.b(),
        maxLines = 1,
        style = MaterialTheme.typography.c()
    )
}

@Composable
private fun dateView(
    date: String?,
    time: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.b(),
        horizontalAlignment = Alignment.j()
    ) {
        // A null date or time is skipped, so the column can hold one line or none.
        date?.let { dateText(text = it) }
        time?.let { dateText(text = it) }
    }
}

@Composable
private fun groupDayTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Fixed at 24dp on two sides with a circular background, so a longer group name is cut to one
    // line.
    Text(
        text = text,
        modifier = modifier
            .i(24.dp)
            .A(24.dp)
            .background(toColor(appPalette().groupTitleBackground), CircleShape)
            .padding(textPadding),
        color = MaterialTheme.colorScheme.a().copy(alpha = 0.9f),
        fontWeight = FontWeight.g(),
        textAlign = TextAlign.a(),
        lineHeight = 16.sp,
        overflow = TextOverflow.b(),
        maxLines = 1,
        style = MaterialTheme.typography.b()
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
    // The whole header toggles the group, and the arrow's own click flips the same state. Both
    // handlers pass the negation of the current value.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onToggle(!expanded) }
            .padding(bottom = textPadding),
        horizontalArrangement = Arrangement.d(),
        verticalAlignment = Alignment.i()
    ) {
        groupDayTitleText(text = title)
        teamList(teams = countries)
        ExpandArrow(
            expanded,
            tint = MaterialTheme.colorScheme.u(),
            onClick = { onToggle(!expanded) }
        )
    }
}

@Composable
private fun groupStageCountry(
    country: GroupStageCountry,
    modifier: Modifier = Modifier
) {
    // A flagId of 0 means no flag. That country is skipped without a placeholder, so
    // painterResource is never called for it.
    if (country.flagId != 0) {
        Image(
            painter = painterResource(country.flagByFlagId),
            contentDescription = country.name,
            modifier = modifier.padding(horizontal = itemSpacing)
        )
    }
}

/**
 * Renders one group as a card with a header of its name and flags and, while expanded, every round
 * with its matches. Both callbacks are passed unchanged down to every match.
 */
@Composable
fun groupStageGroup(
    matchDay: GroupStageGroup,
    onStakeEvent: (GroupStageStake) -> Unit = { },
    onMatchSelect: (GroupStageEvent) -> Unit = { }
) {
    BaseCard(
        modifier = Modifier
            .padding(vertical = textPadding)
            .fillMaxWidth(),
        containerColor = toColor(appPalette().cardBackground),
        shape = MaterialTheme.shapes.d()
    ) {
        // Groups start expanded. The flag lives in plain remember, so it is kept across
        // recompositions but is reset when this card leaves composition.
        var expanded by remember { mutableStateOf(true) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalAlignment = Alignment.g()
        ) {
            groupHeaderView(
                title = matchDay.groupName,
                countries = matchDay.countries,
                expanded = expanded,
                onToggle = { expanded = it }
            )
            // When collapsed, the rounds are animated out and then removed from composition.
            AnimatedVisibility(visible = expanded) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.g()
                ) {
                    // Each round gets its own titled, bordered card, in the order of matchDays.
                    matchDay.matchDays.forEach { day ->
                        matchDayMatchesView(
                            title = day.roundName,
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

@Composable
private fun matchDayMatchesView(
    title: String?,
    matches: List<GroupStageEvent>,
    modifier: Modifier = Modifier,
    onStakeEvent: (GroupStageStake) -> Unit = { },
    onMatchSelect: (GroupStageEvent) -> Unit = { }
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // A null round name still renders an empty title, which keeps its bottom padding.
        matchDayTitleText(
            text = title ?: "",
            modifier = Modifier.padding(bottom = itemSpacing)
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .k(),
            shape = MaterialTheme.shapes.d(),
            colors = CardDefaults.cardColors(containerColor = Color.f()),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.H())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                horizontalAlignment = Alignment.g()
            ) {
                // Matches are stacked in list order with no separators. An empty list leaves an
                // empty bordered card.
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
