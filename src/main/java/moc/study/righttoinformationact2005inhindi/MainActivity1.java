/*
 * Shows the nineteen topic titles in a grid and opens MainActivity2 for the tapped one. Each time
 * it is created, it starts the StartApp SDK, records a consent value and writes 0 under
 * "editorkey" in the "counter" preferences file. MainActivity3 reads that value to decide when to
 * show an ad. MyAdapter renders each title as a TextView with alternating colours, and a tap
 * passes only the row position on, as the "mainid" extra.
 */
package moc.study.righttoinformationact2005inhindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity1 extends Activity {


    String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_main1);
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                false);
        SharedPreferences prefs = getSharedPreferences(
                "counter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Writing 0 here restarts MainActivity3's opening count each time this screen is created.
        // commit() writes synchronously, so the reset is stored before the user can open any page.
        editor.putInt("editorkey", 0);
        editor.commit();

      // Order matters, because index i of this array is the value MainActivity2 switches on. Title
      // i must match data<i>menu and data<i>submenu, and the 19 titles cover cases 0 to 18.
      titles = new String[] {"सूचना का अधिकार (R.T.I)","अपील की प्रक्रिया","द्वितीय अपील की प्रक्रिया","अक्सर पूछे जाने वाले प्रश्न","अधिकारी और उनके कर्तव्य","सूचना आग्रह की विधि","सूचना के अधिकार के विषय में सामान्य सवाल","कैसे ले सूचना के अधिकार का फायदा","सूचना का अधिकार का प्रयोग करे","डरें नहीं, आरटीआई का इस्तेमाल करें","सूचना का अधिकार समस्यायें व समाधान","सूचना के अधिकार के तहत कुछ सैम्पल आवेदन","ग्रामीण समस्याओं से सम्बंधित आवेदन","आरटीआई की कठिन लड़ाई","सूचना का अधिकार विधेयक, 2005","राज्य सूचना आयोग","प्रकीर्ण ","आम लोगों के लिए सूचना का अधिकार","सूचना अधिकार कानून का प्रभावी कार्यान्वयन "};
        GridView gv=findViewById(R.id.gv1);

        gv.setAdapter(new MyAdapter(this,  R.layout.list_item1,titles));



        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent i = new Intent(MainActivity1.this,MainActivity2.class);
                // The position is the only data passed on. For example, tapping the third title
                // sends mainid 2, which MainActivity2 maps to data2menu.
                i.putExtra("mainid", position);
                startActivity(i);
            }
        });
    }

    /**
     * Keeps the context and array itself so getView can look up each title by position and inflate
     * rows directly, instead of relying on ArrayAdapter's default binding.
     */
    public class MyAdapter extends ArrayAdapter<String>
    {

        Context context;
        String[] objects;
        public MyAdapter(Context context,int resource,String[] objects) {
            super(context, resource,objects);
            this.context = context;
            this.objects = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // A recycled row is reused as it is, so both colour branches below must set the
            // background and the text colour. Otherwise the row would keep the colours of its
            // previous position.
            if(convertView == null){
                LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                tv = (TextView) li.inflate(R.layout.list_item1, parent,false);
            }else{
                tv = (TextView) convertView;
            }

            tv.setText(objects[position]);
            // Alternate row colours
            if(position%2 == 0){
                // Even positions (0, 2, 4 and so on) get white text on blue, and odd positions get
                // black text on white.
                tv.setBackgroundColor(Color.BLUE);
                tv.setTextColor(Color.WHITE);
            }else{
                tv.setBackgroundColor(Color.WHITE);
                tv.setTextColor(Color.BLACK);
            }
            return tv;
        }

    }
}
