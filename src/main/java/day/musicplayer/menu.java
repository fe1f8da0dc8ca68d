/*
 * Builds a dialog-like list from intent extras. It reads a subject for the title, a JSON array of
 * objects with "subject" and "value", an int extra1, a type, and a selected string that becomes ""
 * when absent. Each array element becomes a MenuItem shown through MenuAdapter, and taps go to
 * MenuListClickListener. A tap on the background closes the activity, and the public fields expose
 * the extras to other classes.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MenuAdapter;
import unnamed.MenuItem;
import unnamed.MenuListClickListener;

public class menu extends Activity implements View.OnClickListener{
	public ArrayList items;
    
   public Context context;
    
    public String selected;
    public int extra1;
	
    public int type;
	
	
	
	
  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
  		setContentView(R.layout.menu_layout);
  	   LinearLayout  background=(LinearLayout) findViewById(R.id.background);
  	   background.setOnClickListener(this);
  		
  		 context=this;
  		 Intent i=getIntent();
  		String sub=i.getStringExtra("subject");
  		extra1=i.getIntExtra("extra1", 0);
  		 json ="";
  		json=i.getStringExtra("json");
  		type=i.getIntExtra("type",0);
  		selected=i.getStringExtra("selected");
  		if(selected==null){
  			selected="";
  		}
  		TextView subject = (TextView) findViewById(R.id.subject);
  		subject.setText(sub);
      	
      	items=new ArrayList();
      try{
      	
      	
      JSONArray array=new JSONArray(json);
      	for(int e=0;e<array.length();e++){
      		JSONObject o=array.getJSONObject(e);
      		String subjects=o.getString("subject");
      		String imagepath=o.getString("value");
      		
      		// The int e+1 numbers items from 1 in array order. A JSONException part way through
      		// stops the loop but keeps the items already added.
      		items.add( new MenuItem(this,subjects,imagepath,"",e+1,1  ) );
      		
      	}
      	}catch(JSONException e){
      		e.printStackTrace();
      	}
      	
      	 MenuAdapter adapter = new MenuAdapter(this,this, R.layout.menu_layout_ui, items);
      		menuList = (ListView) findViewById(R.id.menu_list);
      		menuList.setOnItemClickListener(new MenuListClickListener(this));
      		menuList.setAdapter(adapter);
    
	}
	private ListView menuList;

  private String json;
@Override
public void onClick(View v) {
	// Runs for taps on the background layout, the only view given this listener.
	this.finish();
}
  
}
