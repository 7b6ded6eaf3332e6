/*
 * Builds the About dialog in one static call. It reads the package's version name, inflates the
 * about layout under the AboutDialog theme, and fills in any version, developer and blurb views
 * that exist with HTML from string resources. It also wires the logo and banner to one
 * LogoClickListener, then wraps the layout in an AlertDialog with an OK button and the launcher
 * icon.
 */
package com.mivorio.dev98214.app99373;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Generates the "About" dialog.
 */
final class AboutDialogFactory {
    static final AlertDialog createAboutDialog(final Context context)
            throws PackageManager.NameNotFoundException {
        // Get the Package Info, including versionName, from the package
        // manager
        final PackageManager mgr = context.getPackageManager();
        final String packageName = context.getPackageName();
        // Declared to throw NameNotFoundException when the package lookup fails, so every caller
        // must handle it before any dialog exists.
        final PackageInfo pi = mgr.getPackageInfo(packageName,
                PackageManager.GET_META_DATA);
        // Build the message components
        String title = String
                .format("About %s", context.getString(R.string.app_name));
        // The same themed wrapper inflates the layout and builds the dialog, so the views and the
        // dialog frame share the AboutDialog style.
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(context,
                R.style.AboutDialog);
        final View layout = View.inflate(wrapper, R.layout.about_dialog, null);

        // version
        final TextView version = (TextView) layout.findViewById(
                R.id.app_version);
        // Every lookup is null-checked, so a layout that lacks an element still yields a working
        // dialog.
        if (version != null) {
            // The version name is substituted into the format resource first, then parsed as HTML,
            // so markup in the resource renders instead of showing as tags.
            final String app_version_text = context.getString(
                    R.string.about_dialog_app_version, pi.versionName);
            final Spanned spanned = Html.fromHtml(app_version_text);
            version.setText(spanned);
        }

        TextView developer = (TextView) layout.findViewById(R.id.app_developer);
        if (developer != null) {
            // LinkMovementMethod makes the anchors in the HTML text respond to taps; without it
            // the links would render but do nothing.
            developer.setMovementMethod(LinkMovementMethod.getInstance());
            developer.setText(Html.fromHtml(context.getString(
                    R.string.about_dialog_developed_by_as_link)));
            developer.setVisibility(View.VISIBLE);
        }

        // One listener instance is shared by both the logo and the banner.
        LogoClickListener listener = new LogoClickListener(context);
        View sep = layout.findViewById(R.id.about_separator);
        if (sep != null) {
            sep.setVisibility(View.GONE);
        }
        TextView tvAbout = (TextView) layout.findViewById(R.id.about_mivorio);
        if (tvAbout != null) {
            tvAbout.setMovementMethod(LinkMovementMethod.getInstance());
            tvAbout.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb)));
        }
        View mivorioLogo = layout.findViewById(R.id.mivorio_logo);
        if (mivorioLogo != null) {
            mivorioLogo.setOnClickListener(listener);
        }
        View aboutBanner = layout.findViewById(R.id.mivorio_banner);
        if (aboutBanner != null) {
            aboutBanner.setOnClickListener(listener);
        }


        // A positive button with a null listener simply dismisses the dialog when pressed.
        return new AlertDialog.Builder(wrapper).setTitle(title).setView(
                layout).setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon).create();
    }

}
