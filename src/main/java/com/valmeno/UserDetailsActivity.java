/*
 * Fills the user row layout from the UserListModel serialized into the starting intent, setting
 * name, email, mobile and tag text exactly as they are, then tinting the tag background with a
 * color string passed as a separate extra.
 */
package com.valmeno;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.valmeno.Model.UserListModel;

/** Shows the user passed under "usermodel", its tag in "usercolor". */
public class UserDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlist_itemview);
        UserListModel model = (UserListModel) getIntent().getSerializableExtra("usermodel");
        ((TextView) findViewById(R.id.txtUsername)).setText(model.getName());
        ((TextView) findViewById(R.id.txtUseremail)).setText(model.getEmail());
        ((TextView) findViewById(R.id.txtUserno)).setText(model.getMobile());
        ((TextView) findViewById(R.id.txttag)).setText(model.getUserTag());
        // The usercolor extra must be a string that Color.parseColor accepts, such as "#3F51B5";
        // any other value throws here, after the texts are already set.
        ViewCompat.setBackgroundTintList(findViewById(R.id.lnr_tag), ColorStateList.valueOf(Color.parseColor(getIntent().getStringExtra("usercolor"))));
    }
}
