/*
 * Renders one client row of a lazy list by index. It takes the client at that index, counts the
 * cases whose clientId equals the client's id, and passes both to ClientCard. Tapping the card
 * navigates to that client's details screen.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.data.AppViewModel
import com.example.data.Client
import com.example.data.LegalCase
import com.example.data.Screen
import com.example.ui.components.ClientCard
import com.example.ui.theme.MohamyDimens

/** Nội dung item theo index: thẻ khách hàng kèm số vụ việc của khách hàng đó. */
class ClientListItem(
    private val items: List<Client>,
    private val allCases: List<LegalCase>,
    private val viewModel: AppViewModel,
) {
    /**
     * Each call scans the whole of allCases. For example, 3 matching cases out of 50 gives a
     * casesCount of 3.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, otherwise the list access throws.
        val client = items[index]
        ClientCard(
            client = client,
            casesCount = allCases.count { it.clientId == client.id },
            modifier = Modifier.padding(horizontal = MohamyDimens.screenHorizontal),
            onClick = { viewModel.navigateTo(Screen.ClientDetails(client.id)) },
        )
    }
}
