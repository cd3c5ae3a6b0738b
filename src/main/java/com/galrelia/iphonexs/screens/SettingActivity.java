/*
 * Settings screen for the camera. Three switches mirror the touch, sound and location flags in
 * CameraPrefs, and other rows open a photo-size picker, the store listing and a terms page.
 * onCreate binds the views, restores the switch states before attaching their listeners, and
 * routes row clicks through this activity's onClick, which dispatches on view id. Picking a size
 * saves its index and restarts the activity so the label reloads. Back, whether from the header
 * button or the key, finishes with a custom transition.
 */
package com.galrelia.iphonexs.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.holo.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.galrelia.iphonexs.adapter.SelectableListAdapter;
import com.galrelia.iphonexs.camera.CameraPrefs;
import com.galrelia.iphonexs.camera.CameraUtils;

public class SettingActivity extends Activity implements OnClickListener{

	SwitchButton mTouchSwitchButton;
	SwitchButton mSoundSwitchButton;
	SwitchButton mLocationSwitchButton;
	
	private ImageView mBckBtn;
	private LinearLayout mLanguageLayout;
	private LinearLayout mFeedbackLayout;
	private LinearLayout mRateLayout;
	private LinearLayout mTermsLayout;
	
	TextView mLanguageTx;
	
	/**
	 * Copies each stored flag onto its switch. It runs before the change listeners are attached,
	 * so restoring the switches writes nothing back to CameraPrefs.
	 */
	private void restoreSwitchStates() {
		if (CameraPrefs.isTouchTakeCamera(SettingActivity.this)) {
			mTouchSwitchButton.setChecked(true);
		} else {
			mTouchSwitchButton.setChecked(false);
		}
		if (CameraPrefs.isSoundTakeCamera(SettingActivity.this)) {
			mSoundSwitchButton.setChecked(true);
		} else {
			mSoundSwitchButton.setChecked(false);
		}
		if (CameraPrefs.isLocation(SettingActivity.this)) {
			mLocationSwitchButton.setChecked(true);
		} else {
			mLocationSwitchButton.setChecked(false);
		}
	}
	
	/**
	 * Opens the store listing through the market scheme. If no app handles that scheme,
	 * ActivityNotFoundException is caught and the web listing opens instead.
	 */
	public void rateApp() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ getPackageName())));
		}
	}
	
	/**
	 * Bottom-anchored picker over CameraUtils.resolutionOptions. The chosen index is stored as the
	 * photo size, and the OK button only closes the dialog.
	 */
	public void showLanguageDialog() {
		final Dialog dialog = new Dialog(SettingActivity.this);
		// requestFeature must come before setContentView, because the window rejects feature
		// requests once it has content.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.color.bright_foreground_material_dark);

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		ListView mLanguageListView = (ListView) dialog
				.findViewById(R.style.Platform_V14_AppCompat_Light);
		Button mOkButton = (Button) dialog
				.findViewById(R.style.Platform_V21_AppCompat);
		mLanguageListView
				.setAdapter(new SelectableListAdapter(SettingActivity.this, CameraUtils.resolutionOptions));
		mLanguageListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Saves the index, updates the label, then relaunches this activity with its own
				// intent so every view reloads from the stored settings.
				CameraPrefs.setPhotoSize(SettingActivity.this, position);
				mLanguageTx.setText(CameraUtils.resolutionOptions[position]);
				Intent intent = getIntent();
				finish();
				startActivity(intent);
				dialog.dismiss();
			}
		});
		mOkButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// A transparent background with bottom gravity makes only the layout's own drawing show,
		// pinned to the screen's bottom, using the custom window animation.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = com.ios.camera.iphonexs.max.cam.os12.camera.R.style.dialog_animation;
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. The back button finishes with a custom transition,
		// the language row opens the picker, the rate row opens the store, and the terms row opens
		// a browser.
		switch (v.getId()) {
			case R.style.Base_Widget_AppCompat_ActionBar_Solid:
				finish();
				overridePendingTransition(R.dimen.abc_control_corner_material,
						R.dimen.abc_dialog_fixed_height_major);
				break;
			case R.style.Base_Widget_AppCompat_ActionButton_CloseMode:
				showLanguageDialog();
				break;
			case R.style.Base_Widget_AppCompat_ActivityChooserView:
				break;
			case R.style.Base_Widget_AppCompat_Button_Colored:
				rateApp();
				break;
			case R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog:
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse("http://app-terms.example/2017/09/terms-of-service-t-hese-terms-of.html"));
				startActivity(browserIntent);
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.color.background_floating_material_dark);
		mBckBtn = (ImageView) findViewById(R.style.Base_Widget_AppCompat_ActionBar_Solid);
		mBckBtn.setOnClickListener(this);
		mTouchSwitchButton = (SwitchButton) findViewById(R.style.Base_Widget_AppCompat_ActionBar_TabText);
		mSoundSwitchButton = (SwitchButton) findViewById(R.style.Base_Widget_AppCompat_ActionButton);
		mLocationSwitchButton = (SwitchButton) findViewById(R.style.Base_Widget_AppCompat_Button_Borderless_Colored);
		mLanguageLayout = (LinearLayout) findViewById(R.style.Base_Widget_AppCompat_ActionButton_CloseMode);
		mRateLayout = (LinearLayout) findViewById(R.style.Base_Widget_AppCompat_Button_Colored);
		mTermsLayout = (LinearLayout) findViewById(R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog);
		mFeedbackLayout = (LinearLayout) findViewById(R.style.Base_Widget_AppCompat_ActivityChooserView);
		mLanguageTx = (TextView) findViewById(R.style.Base_Widget_AppCompat_ActionMode);
		
		restoreSwitchStates();
		// Each switch writes its new state straight to CameraPrefs, so changes persist without a
		// save step.
		mTouchSwitchButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			    
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					CameraPrefs.setTouchTakeCamera(SettingActivity.this, true);
				} else {
					CameraPrefs.setTouchTakeCamera(SettingActivity.this, false);
				}
			}
		});
		
		mSoundSwitchButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			    
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					CameraPrefs.setSoundTakeCamera(SettingActivity.this, true);
				} else {
					CameraPrefs.setSoundTakeCamera(SettingActivity.this, false);
				}
			}
		});
		
		mLocationSwitchButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
    
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					CameraPrefs.setLocation(SettingActivity.this, true);
				} else {
					CameraPrefs.setLocation(SettingActivity.this, false);
				}
			}
		});
		mLanguageLayout.setOnClickListener(this);
		mFeedbackLayout.setOnClickListener(this);
		mRateLayout.setOnClickListener(this);
		mTermsLayout.setOnClickListener(this);
		// The stored photo-size index selects the label, so it must lie within resolutionOptions,
		// or an ArrayIndexOutOfBoundsException is thrown.
		mLanguageTx.setText(CameraUtils.resolutionOptions[CameraPrefs.getPhotoSize(SettingActivity.this)]);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with its own transition pair. The event is still passed to super,
		// and super's result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.dimen.abc_control_padding_material,
					R.dimen.abc_control_inset_material);
		}
		return super.onKeyDown(keyCode, event);
	}
}
