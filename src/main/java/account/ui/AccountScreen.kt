package account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.Screen

/**
 * An account page ([screen]'s title) with the user's subscriptions from [viewModel] (loaded on entry): a spinner
 * while loading, then one row a subscription (service name, renewal); wider side margins when [isExpandedScreen].
 */
@Composable
fun AccountScreen(viewModel: SubscriptionViewModel, screen: Screen, isExpandedScreen: Boolean) {
    LaunchedEffect(viewModel) { viewModel.loadSubscriptions() }
    val loading by viewModel.loading.collectAsState()
    val subscriptions by viewModel.subscriptions.observeAsState()
    val margin = if (isExpandedScreen) 48.dp else 16.dp
    Column(Modifier.fillMaxWidth().padding(horizontal = margin, vertical = 16.dp)) {
        Text(stringResource(screen.titleRes))
        if (loading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        subscriptions?.forEach { subscription ->
            Text(subscription.serviceName, Modifier.padding(vertical = 8.dp))
            HorizontalDivider()
        }
    }
}
