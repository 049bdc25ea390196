package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.example.data.AppViewModel
import com.example.data.activateLicense
import com.example.ui.theme.MohamyBorderGold
import com.example.ui.theme.MohamyBorderGoldDark
import com.example.ui.theme.MohamyDimens
import com.example.ui.theme.MohamyGold
import com.example.ui.theme.MohamyGoldStrong
import com.example.ui.theme.MohamyInfo
import com.example.ui.theme.MohamyInfoSoft
import com.example.ui.theme.MohamyLightHero
import kotlinx.coroutines.launch

private typealias S = ComposableSingletonsSettingsScreenKt

@Composable
fun ActivationScreen(viewModel: AppViewModel) {
    val colors = ActivationColors(
        cardBorder = MohamyBorderGold,
        fieldBorder = MohamyBorderGoldDark,
        fieldFocus = MohamyGold,
        hintBackground = MohamyInfoSoft,
        hintText = MohamyInfo,
        noteBackground = MohamyLightHero,
        noteText = MohamyGoldStrong,
        bodyText = MaterialTheme.colorScheme.onSurface,
        labelText = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    var lawyerName by remember { mutableStateOf("") }
    var officeName by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var barNumber by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var licenseKey by remember { mutableStateOf("") }
    var serverUrl by remember { mutableStateOf(viewModel.repository.prefs.getString("license_server_url", "").orEmpty()) }
    var busy by remember { mutableStateOf(false) }
    var showTerms by remember { mutableStateOf(false) }

    @Composable
    fun Field(value: String, onChange: (String) -> Unit, label: @Composable () -> Unit) = OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(), label = label, singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.fieldFocus, unfocusedBorderColor = colors.fieldBorder,
            focusedLabelColor = colors.fieldFocus, unfocusedLabelColor = colors.labelText,
            focusedTextColor = colors.bodyText, unfocusedTextColor = colors.bodyText,
        ),
    )

    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).verticalScroll(rememberScrollState())
            .padding(horizontal = MohamyDimens.screenHorizontal, vertical = MohamyDimens.screenVertical),
        verticalArrangement = Arrangement.spacedBy(MohamyDimens.itemGap),
    ) {
        Text("تفعيل الترخيص", style = MaterialTheme.typography.headlineSmall, color = colors.bodyText)
        Card(
            shape = RoundedCornerShape(MohamyDimens.cardRadius),
            border = BorderStroke(1.dp, colors.cardBorder),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            Column(Modifier.padding(MohamyDimens.space2), verticalArrangement = Arrangement.spacedBy(MohamyDimens.space1)) {
                Field(lawyerName, { lawyerName = it }, S.lawyerNameLabel)
                Field(officeName, { officeName = it }, S.officeNameLabel)
                Field(phone, { phone = it }, S.officePhoneLabel)
                Field(barNumber, { barNumber = it }, S.barNumberLabel)
                Field(username, { username = it }) { Text("اسم المستخدم") }
                Field(licenseKey, { licenseKey = it }) { Text("مفتاح الترخيص (كود التفعيل)") }
                Field(serverUrl, { serverUrl = it }, S.licenseServerUrlLabel)
                Text(
                    "رابط سيرفر التراخيص الذي زودك به مزوّد الخدمة.",
                    Modifier.fillMaxWidth().background(colors.hintBackground, RoundedCornerShape(MohamyDimens.chipRadius)).padding(MohamyDimens.space1),
                    color = colors.hintText, style = MaterialTheme.typography.bodySmall,
                )
                Button(
                    onClick = {
                        busy = true
                        viewModel.viewModelScope.launch {
                            viewModel.activateLicense(serverUrl, username, licenseKey, lawyerName, officeName, phone, barNumber)
                            busy = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy,
                    shape = RoundedCornerShape(MohamyDimens.buttonRadius),
                    content = S.activateButton,
                )
            }
        }
        Column(Modifier.fillMaxWidth().background(colors.noteBackground, RoundedCornerShape(MohamyDimens.chipRadius))) {
            S.localDataNote(this)
        }
        TextButton(onClick = { showTerms = true }, Modifier.fillMaxWidth()) {
            Text("شروط الاستخدام", color = colors.noteText, fontWeight = FontWeight.Bold)
        }
    }

    if (showTerms) AlertDialog(
        onDismissRequest = { showTerms = false },
        confirmButton = { TextButton(onClick = { showTerms = false }, content = S.termsUnderstoodButton) },
        title = S.termsTitle,
        text = S.termsText,
    )
}
