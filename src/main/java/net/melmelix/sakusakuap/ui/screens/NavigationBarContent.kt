/*
 * Fills a navigation bar row with four destinations: home, favorites, settings and help, each an
 * icon with a localized label. An item is highlighted when the current screen's enum name equals
 * its route string, and tapping it navigates to that same string. Enum names and route strings
 * must therefore stay identical.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.melmelix.sakusakuap.R

@Composable
fun RowScope.NavigationBarContent(
    currentScreen: Screens,
    navController: NavHostController
) {
    // For example, a Screens value named HOME highlights this item, and any other value leaves it
    // unselected.
    NavigationBarItem(
        selected = currentScreen.name == "HOME",
        onClick = { navController.navigate("HOME") },
        icon = {  Icon(
            Icons.Filled.Home,
            modifier = Modifier.padding(bottom = 5.dp, top = 10.dp),
            contentDescription = stringResource(R.string.home),
        ) },
        label = { Text(stringResource(R.string.home)) }
    )
    // The icon's content description reuses the label string, so screen readers announce the same
    // text that is shown.
    NavigationBarItem(
        selected = currentScreen.name == "FAVORITE_LIST",
        onClick = { navController.navigate("FAVORITE_LIST") },
        icon = {  Icon(
            Icons.Filled.Favorite,
            modifier = Modifier.padding(bottom = 5.dp, top = 10.dp),
            contentDescription = stringResource(R.string.favorite_list),
        ) },
        label = { Text(stringResource(R.string.favorite_list)) }
    )
    // The route is spelled "SETTING", singular, and it must match the Screens constant's name for
    // highlighting to work.
    NavigationBarItem(
        selected = currentScreen.name == "SETTING",
        onClick = { navController.navigate("SETTING") },
        icon = {  Icon(
            Icons.Filled.Settings,
            modifier = Modifier.padding(bottom = 5.dp, top = 10.dp),
            contentDescription = stringResource(R.string.setting),
        ) },
        label = { Text(stringResource(R.string.setting)) }
    )
    // This item follows the same pattern as the others: 10 dp of padding above the icon and 5 dp
    // below, with the label taken from string resources.
    NavigationBarItem(
        selected = currentScreen.name == "HELP",
        onClick = { navController.navigate("HELP") },
        icon = {  Icon(
            Icons.Filled.Help,
            modifier = Modifier.padding(bottom = 5.dp, top = 10.dp),
            contentDescription = stringResource(R.string.help),
        ) },
        label = { Text(stringResource(R.string.help)) }
    )
}
