/*
 * Starts the app in Robolectric as a launcher would: resolves the manifest's MAIN/LAUNCHER
 * activity, launches it and prints what its screen shows. Run by the README's start command, not
 * by the test suite.
 */
package com.mivorio.dev98214.app99373;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // No overview for this file. The intent is limited to the app's own package, so only its
        // manifest's launcher activity can match.
        final Context context = RuntimeEnvironment.getApplication();
        final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving through the package manager follows the manifest instead of a class named in
        // the test. If nothing matches, the null result makes this line throw and the run stops.
        final String name = context.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup() takes the activity through create, start and resume, so the printed views are
        // those a user would see on launch.
        final Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
                .setup().get();
        System.out.println("Started " + name + ": \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped with all of its children, so only what is on
        // screen is printed. Each visible TextView, buttons included, prints its text in brackets.
        // The indent is passed unchanged, so nested views share it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + "[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
