/*
 * Composable dialog content that lists the server locations in citiesState and lets the user pick
 * one or choose automatic selection. Every choice calls DashboardViewModel with the context and
 * then sets dialogVisible to false, so the caller's dialog closes after any pick.
 * RemediationActionButton follows the same pattern for a single security finding and its action.
 */
package app.security

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ServerLocation
import app.data.SecurityFinding
import app.scan.RemediationAction

@Composable
fun CityListContent(
    viewModel: DashboardViewModel,
    context: Context,
    dialogVisible: MutableState<Boolean>,
    citiesState: State<List<ServerLocation>>,
    queryState: State<String?>
) {
    // The column scrolls so that long city lists stay reachable inside the dialog.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Button(
            onClick = {
                viewModel.selectAutomatic(context)
                dialogVisible.value = false
            }
        ) {
            Text("Automatic")
        }
        // Rows are built from citiesState.value in list order and rebuilt when that state changes.
        citiesState.value.forEach { city ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        viewModel.selectLocation(context, city)
                        dialogVisible.value = false
                    })
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val query = queryState.value
                // Selection is a substring test on the query. With query "Paris · France", the row
                // for city "Paris" is marked. A null query marks no row.
                val selected = query != null && query.contains(city.city)
                // The radio button repeats the row's click action, so tapping either one selects
                // the city and closes the dialog.
                RadioButton(
                    selected = selected,
                    onClick = {
                        viewModel.selectLocation(context, city)
                        dialogVisible.value = false
                    }
                )
                Text(text = "${city.city} · ${city.country}")
            }
        }
    }
}

@Composable
fun RemediationActionButton(
    viewModel: SecurityScanViewModel,
    finding: SecurityFinding,
    context: Context,
    action: RemediationAction,
    dialogVisible: MutableState<Boolean>
) {
    Button(
        onClick = {
            viewModel.applyRemediation(finding, context, action)
            dialogVisible.value = false
        }
    ) {
        Text("Apply")
    }
}
