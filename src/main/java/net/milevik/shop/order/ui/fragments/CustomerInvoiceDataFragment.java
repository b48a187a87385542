/*
 * Screen for entering the customer's invoicing data in one of two modes chosen by the general
 * settings: a NIT and business-name form, or an electronic-invoicing form with document type,
 * number, complement, name, email and phone. The settings come from the session, or are fetched
 * over REST before the form is built. onViewCreatedPrivate then registers validators, seeds a
 * CustomerNitNombreDto from the arguments or the account, and writes it into the views through
 * loadData. On save the visible fields are validated and copied into that DTO, which is returned
 * to the activity as an OK result under CustomerNitNombreKey before the activity finishes.
 */
package net.milevik.shop.order.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.CustomerNitNombreDto;
import net.milevik.dtos.orders.TipoDocumentIdentityDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.adapter.SimpleSpinnerAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.setting.Impl.GetGeneralRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentInvoiceDataBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class CustomerInvoiceDataFragment extends MilevikFragment<FragmentInvoiceDataBinding, IMilevikBaseActivity> {
	/**
	 * Used both as the argument key for the incoming DTO and as the result extra key for the saved
	 * one.
	 */
	public static final String CustomerNitNombreKey = "CustomerNitNombreKey";
	/**
	 * Backs the document-type spinner; spinner positions index straight into this list when
	 * choosing the complement and when saving.
	 */
	private final List<TipoDocumentIdentityDto> documentIdentityTypes = new ArrayList<>();
	/**
	 * Edited in place by the click handlers; stays null until onViewCreatedPrivate runs.
	 */
	private CustomerNitNombreDto customerNitNombre;


	public CustomerInvoiceDataFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment CustomerInvoiceDataFragment.
	 */
	public static CustomerInvoiceDataFragment newInstance(CustomerNitNombreDto customerNitNombre) {
		CustomerInvoiceDataFragment fragment = new CustomerInvoiceDataFragment();
		Bundle args = new Bundle();
		args.putParcelable(CustomerNitNombreKey, customerNitNombre);
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * Document type id for which the complement field is shown and its value kept on save.
	 */
	public static final short CiCedulaIdentidad = 1;
	/**
	 * Null until it is read from the session or fetched in onViewCreated.
	 */
	public SettingGeneralDto settingGeneral;

	/**
	 * Falls back to the electronic-invoicing type while settings are null.
	 */
	public short getTipoFacturacion() {
		return settingGeneral != null ? settingGeneral.getTipoFacturacion() : SettingGeneralDto.TipoFacturacionSFE;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.btnBack.setOnClickListener((btn) -> {
			requireActivity().onBackPressed();
		});

		binding.btnSave.setOnClickListener(this::onSaveClick);
		binding.ckbNoInvoice.setOnClickListener(this::onNoInvoiceClick);

		// Cached settings let the form be built at once; otherwise building waits for the REST
		// response.
		settingGeneral = listener.getApplicationComponent().repoSession().getGeneral();
		if (settingGeneral == null) {
			GetGeneralRest r = listener.getActivityComponent()
					.general()
					.setiSuccessCallback((tag, response, code) -> {
						// The response is stored before building because onViewCreatedPrivate
						// reads settingGeneral for the mode and the company NIT.
						settingGeneral = response.getData();
						onViewCreatedPrivate();
					})
					.setiFailureCallback(() -> showAlert(
							(d) -> {
								requireActivity().finish();
							},
							listener.getRemoteString(R.string.invoice_data_error_general_title),
							listener.getRemoteString(R.string.invoice_data_error_general_message),
							null,
							listener.getRemoteString(R.string.invoice_data_error_general_accept),
							"",
							"main_loading_general",
							TipoAlerta.ERROR));

			r.get(listener.getRemoteString(R.string.main_loading_general));
		} else {
			onViewCreatedPrivate();
		}

		// Masks every personal-data field from session recording; this runs right away, even while
		// the settings request is still pending.
		if (listener.isUxCamEnabled()) {
			UXCam.occludeSensitiveView(binding.txtComplement);
			UXCam.occludeSensitiveView(binding.txtCompleteName);
			UXCam.occludeSensitiveView(binding.txtDocumentIdentity);
			UXCam.occludeSensitiveView(binding.txtEmail);
			UXCam.occludeSensitiveView(binding.txtNit);
			UXCam.occludeSensitiveView(binding.txtNombre);
			UXCam.occludeSensitiveView(binding.txtPhone);
		}
	}

	private void onViewCreatedPrivate() {
		// The argument may be null, in which case each mode builds its own default DTO below.
		customerNitNombre = requireArguments().getParcelable(CustomerNitNombreKey);

		if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionDosificacion) {
			Utils.addValidatorWatcher(binding.lyNit, binding.txtNit, listener.getRemoteString(R.string.invoice_data_field_nit_ci));
			Utils.addValidatorWatcher(binding.lyNombre, binding.txtNombre, listener.getRemoteString(R.string.invoice_data_field_razon_social));

			// An empty DTO with type id 0 and invoicing enabled, so the form starts blank.
			if (customerNitNombre == null)
				customerNitNombre = new CustomerNitNombreDto("", (short) 0, "", "", "", "", "", false);

			showView(binding.invoiceType1);
			hideView(binding.invoiceType2);
		} else if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionSFE) {

			// Cleared before refilling because the list is a field and outlives the view.
			documentIdentityTypes.clear();
			documentIdentityTypes.addAll(listener.getApplicationComponent().repoReplicable().getall(TipoDocumentIdentityDto.class));

			SimpleSpinnerAdapter<TipoDocumentIdentityDto> adapter = new SimpleSpinnerAdapter<>(requireContext(), documentIdentityTypes);
			adapter.setItemViewId(R.layout.item_spinner);
			adapter.setHint(listener.getRemoteString(R.string.invoice_data_hint_document_identity_type));
			binding.spnDocumentIdentityType.setAdapter(adapter);
			binding.spnDocumentIdentityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					loadComplement(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			// The first type sets the initial complement visibility; with an empty list the
			// complement's visibility is left unchanged.
			if (documentIdentityTypes.size() > 0) {
				loadComplement(0);
			}

			// Only the document field uses the custom watcher, which also rejects the company's
			// own NIT.
			binding.txtDocumentIdentity.addTextChangedListener(new DocumentoIdentidadValidatorWatcher(binding.lyDocumentIdentity,
					binding.txtDocumentIdentity, listener.getRemoteString(R.string.invoice_data_field_document_identity), settingGeneral.getNitCompany()));

			Utils.addValidatorWatcher(binding.lyCompleteName, binding.txtCompleteName, listener.getRemoteString(R.string.invoice_data_field_nombre));
			Utils.addValidatorWatcher(binding.lyEmail, binding.txtEmail, listener.getRemoteString(R.string.invoice_data_field_email));
			Utils.addValidatorWatcher(binding.lyPhone, binding.txtPhone, listener.getRemoteString(R.string.invoice_data_field_celular));

			AccountDto account = listener.getApplicationComponent().repoSession().getAccount();
			// An account seeds the form with its fiscal data and falls back to its plain data;
			// with no fiscal name, the first and last names are joined by one space.
			if (customerNitNombre == null) {
				if (account != null) {
					String nombreCompletoCliente = account.getFirstName() + " " + account.getLastName();
					String nombreCompleto = Utils.isNotNullEmpty(account.getFiscalName()) ? account.getFiscalName() : nombreCompletoCliente;
					String email = Utils.isNotNullEmpty(account.getFiscalEmail()) ? account.getFiscalEmail() : account.getEmail();
					String phone = Utils.isNotNullEmpty(account.getFiscalPhone()) ? account.getFiscalPhone() : account.getPhone();

					customerNitNombre = new CustomerNitNombreDto(
							account.getDocumentoIdentidad(),
							account.getFiscalDocumentIdentityTypeId(),
							"",
							account.getFiscalComplement(),
							nombreCompleto,
							email,
							phone,
							false);
				} else {
					// With no account, the fields start blank and the no-invoice flag is set.
					customerNitNombre = new CustomerNitNombreDto("", (short) 0, null, null, "", "", "", true);
				}
			}

			hideView(binding.invoiceType1);
			showView(binding.invoiceType2);
		}

		// Runs for both modes; if the type matches neither mode, the DTO may still be null and
		// loadData writes nothing.
		loadData();
	}

	/**
	 * Shows the complement field only when the selected type's id is CiCedulaIdentidad.
	 */
	private void loadComplement(int itemPosition) {
		TipoDocumentIdentityDto t = documentIdentityTypes.get(itemPosition);
		if (t.getId() == CiCedulaIdentidad) {
			showView(binding.lyComplement);
		} else {
			hideView(binding.lyComplement);
		}
	}

	@Override
	protected FragmentInvoiceDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean bindRoot) {
		return FragmentInvoiceDataBinding.inflate(inflater, container, bindRoot);
	}

	/**
	 * Validates a document number on each edit and on demand, writing Spanish error text into the
	 * layout. Besides empty and zero values, it refuses only the stored company NIT.
	 */
	public static class DocumentoIdentidadValidatorWatcher implements TextWatcher {
		private final EditText editText;
		private final TextInputLayout textInputLayout;
		private final String fieldName;
		private final String milevikNit;

		public DocumentoIdentidadValidatorWatcher(TextInputLayout textInputLayout, EditText editText, String fieldName, String milevikNit) {
			this.editText = editText;
			this.textInputLayout = textInputLayout;
			this.fieldName = fieldName;
			this.milevikNit = milevikNit;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			fieldValid(textInputLayout, editText, fieldName);
		}

		/**
		 * Checks run in order and the first failure sets the error: empty text, then equality with
		 * the company NIT, then a numeric value of zero. Text "0" fails the last check, while text
		 * that does not parse as an integer skips it and passes. The parameters, not the fields,
		 * select the layout and the text that are checked.
		 */
		public boolean fieldValid(TextInputLayout textInputLayout, EditText editText, String fieldName) {
			Integer integer = Utils.parseIntOrNull(Utils.getTextValue(editText));

			if (!Utils.isNotNullEmpty(Utils.getTextValue(editText))) {
				textInputLayout.setError("El campo " + fieldName + " es requerido.");
				return false;
			}

			if (milevikNit != null && milevikNit.equals(Utils.getTextValue(editText))) {
				textInputLayout.setError("El campo " + fieldName + " no puede ser igual a \"" + milevikNit + "\".");
				return false;
			}

			if (integer != null && integer == 0) {
				textInputLayout.setError("El campo " + fieldName + " debe ser mayor a 0.");
				return false;
			}

			// Clearing the error on success removes a message left by an earlier failed edit.
			textInputLayout.setError(null);
			return true;
		}

	}

	private void loadData() {
		if (customerNitNombre != null) {
			// The same DTO fills the fields of both forms, though only one form is visible.
			// Setting text fires the watchers, so in electronic-invoicing mode an empty document
			// number shows its required error at once.
			binding.txtNit.setText(customerNitNombre.getDocumentIdentity());
			binding.txtNombre.setText(customerNitNombre.getCompleteName());
			binding.ckbNoInvoice.setChecked(customerNitNombre.isNoInvoice());
			binding.ckbNoInvoice.invalidate();

			binding.txtComplement.setText(customerNitNombre.getComplement());
			binding.txtCompleteName.setText(customerNitNombre.getCompleteName());
			binding.txtDocumentIdentity.setText(customerNitNombre.getDocumentIdentity());
			binding.txtEmail.setText(customerNitNombre.getEmail());
			binding.txtPhone.setText(customerNitNombre.getPhone());

			// Selects the type whose id matches the DTO, with 0 passed as the fallback index.
			binding.spnDocumentIdentityType.setSelection(
					Utils.findIndex(documentIdentityTypes, customerNitNombre.getDocumentIdentityTypeId(),
							(dto, docTypeId) -> dto.getId() == docTypeId, 0));
		}
	}

	private void onNoInvoiceClick(View view) {
		// The DTO flag is the source of truth: it is toggled and then pushed back onto the
		// checkbox so both agree after the click.
		customerNitNombre.setNoInvoice(!customerNitNombre.isNoInvoice());
		binding.ckbNoInvoice.setChecked(customerNitNombre.isNoInvoice());

		if (customerNitNombre.isNoInvoice()) {
			binding.txtNit.setEnabled(false);
			binding.txtNombre.setEnabled(false);

			// Checking fills NIT and name with the remote default strings and locks them;
			// unchecking clears and unlocks them, discarding what was typed before.
			binding.txtNit.setText(listener.getRemoteString(R.string.invoice_data_nit_default));
			binding.txtNombre.setText(listener.getRemoteString(R.string.invoice_data_nombre_default));
		} else {
			binding.txtNit.setEnabled(true);
			binding.txtNombre.setEnabled(true);

			binding.txtNit.setText("");
			binding.txtNombre.setText("");
		}
	}

	private void onSaveClick(View view) {
		if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionDosificacion) {
			// Both validations are evaluated as arguments before isAllTrue runs, so every invalid
			// field shows its error, not just the first.
			if (Utils.isAllTrue(
					Utils.fieldValid(binding.txtNit),
					Utils.fieldValid(binding.txtNombre)
			)) {
				customerNitNombre.setDocumentIdentity(binding.txtNit.getText().toString().trim());
				customerNitNombre.setCompleteName(binding.txtNombre.getText().toString().trim());
				customerNitNombre.setNoInvoice(binding.ckbNoInvoice.isChecked());

				//campos para facturacion tipo 2
				customerNitNombre.setComplement(null);
				customerNitNombre.setDocumentIdentityTypeId((short) 0);
				customerNitNombre.setDocumentIdentityTypeDesc(null);
				customerNitNombre.setPhone(null);
				customerNitNombre.setEmail(null);

				Intent i = new Intent();
				i.putExtra(CustomerNitNombreKey, customerNitNombre);
				requireActivity().setResult(Activity.RESULT_OK, i);
				requireActivity().finish();
			}
		} else if (getTipoFacturacion() == SettingGeneralDto.TipoFacturacionSFE) {
			// A fresh watcher is built only for its check, using the company NIT when settings are
			// present.
			if (Utils.isAllTrue(
					new DocumentoIdentidadValidatorWatcher(binding.lyDocumentIdentity, binding.txtDocumentIdentity,
							listener.getRemoteString(R.string.invoice_data_field_document_identity),
							settingGeneral != null ? settingGeneral.getNitCompany() : null)
							.fieldValid(binding.lyDocumentIdentity, binding.txtDocumentIdentity,
									listener.getRemoteString(R.string.invoice_data_field_document_identity)),
					Utils.fieldValid(binding.txtCompleteName),
					Utils.fieldValid(binding.txtEmail),
					Utils.fieldValid(binding.txtPhone)
			)) {

				//campos para facturacion tipo 1
				customerNitNombre.setDocumentIdentity(null);
				customerNitNombre.setCompleteName(null);
				customerNitNombre.setNoInvoice(false);

				//campos para facturacion tipo 2
				customerNitNombre.setComplement(binding.txtComplement.getText().toString().trim());
				customerNitNombre.setCompleteName(binding.txtCompleteName.getText().toString().trim());
				customerNitNombre.setDocumentIdentity(binding.txtDocumentIdentity.getText().toString().trim());
				// The selected spinner position is used directly as an index into
				// documentIdentityTypes.
				customerNitNombre.setDocumentIdentityTypeId(documentIdentityTypes.get(binding.spnDocumentIdentityType.getSelectedItemPosition()).getId());
				customerNitNombre.setDocumentIdentityTypeDesc(documentIdentityTypes.get(binding.spnDocumentIdentityType.getSelectedItemPosition()).getDescript());
				customerNitNombre.setPhone(binding.txtPhone.getText().toString().trim());
				customerNitNombre.setEmail(binding.txtEmail.getText().toString().trim());

				// A complement applies only to CiCedulaIdentidad; any other type returns it as
				// null.
				if (customerNitNombre.getDocumentIdentityTypeId() != CiCedulaIdentidad) {
					customerNitNombre.setComplement(null);
				}

				Intent i = new Intent();
				i.putExtra(CustomerNitNombreKey, customerNitNombre);
				requireActivity().setResult(Activity.RESULT_OK, i);
				requireActivity().finish();
			}
		}
	}
}
