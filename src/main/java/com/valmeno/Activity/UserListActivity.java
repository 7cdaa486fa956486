/*
 * Fetches "users" from the server and shows them in a vertical list, giving each row a tag colour
 * from R.array.tag_colors. The adapter exists only after a successful answer.
 */
package com.valmeno.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Adapter.UserListAdapter;
import com.valmeno.Api;
import com.valmeno.Model.UserListModel;
import com.valmeno.R;

import org.json.JSONArray;

import java.util.ArrayList;

public class UserListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Api.call(this, "users", null, body -> {
            JSONArray users = new JSONArray(body);
            // The colours cycle by index, so any number of users fits; for example, with three
            // colours the fourth user (i = 3) gets colors[0].
            String[] colors = getResources().getStringArray(R.array.tag_colors);
            ArrayList<UserListModel> userListModels = new ArrayList<>();
            ArrayList<String> tagbgColor = new ArrayList<>();
            for (int i = 0; i < users.length(); i++) {
                userListModels.add(new UserListModel(users.getJSONObject(i)));
                tagbgColor.add(colors[i % colors.length]);
            }
            // userListModels and tagbgColor are filled in one loop, so index i in both belongs to
            // the same user.
            recyclerView.setAdapter(new UserListAdapter(userListModels, this, tagbgColor));
        });
    }
}
