/*
 * Lists the sub-topics of the topic chosen in MainActivity1 and opens MainActivity3 for the tapped
 * one. The "mainid" extra selects one of the arrays data0menu to data18menu. Its entries can carry
 * HTML markup, which MyAdapter renders through Html.fromHtml with alternating row colours. A tap
 * forwards the topic number as "mainid1" and the row position as "mainid2". MainActivity3 uses
 * these to pick the matching page from the parallel submenu array.
 */
package moc.study.righttoinformationact2005inhindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class MainActivity2 extends Activity {

    /**
     * Holds the menu array chosen in onCreate. The grid shows its entries in order, so a row's
     * position is also its index here.
     */
    String[] catarray;
    /**
     * Kept as a field because the click listener runs after onCreate returns and must forward the
     * same topic number.
     */
    int mainid1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Bundle b = getIntent().getExtras();
        mainid1 = b.getInt("mainid");

        // Each case maps topic i to the resource array data<i>menu. For example, mainid 4 loads
        // data4menu, and the cases cover 0 to 18, matching the nineteen titles.
        switch (mainid1) {
            case 0:
                catarray = getResources().getStringArray(R.array.data0menu);
                break;
            case 1:
                catarray = getResources().getStringArray(R.array.data1menu);
                break;
            case 2:
                catarray = getResources().getStringArray(R.array.data2menu);
                break;
            case 3:
                catarray = getResources().getStringArray(R.array.data3menu);
                break;
            case 4:
                catarray = getResources().getStringArray(R.array.data4menu);
                break;
            case 5:
                catarray = getResources().getStringArray(R.array.data5menu);
                break;
            case 6:
                catarray = getResources().getStringArray(R.array.data6menu);
                break;
            case 7:
                catarray = getResources().getStringArray(R.array.data7menu);
                break;
            case 8:
                catarray = getResources().getStringArray(R.array.data8menu);
                break;
            case 9:
                catarray = getResources().getStringArray(R.array.data9menu);
                break;
            case 10:
                catarray = getResources().getStringArray(R.array.data10menu);
                break;
            case 11:
                catarray = getResources().getStringArray(R.array.data11menu);
                break;
            case 12:
                catarray = getResources().getStringArray(R.array.data12menu);
                break;
            case 13:
                catarray = getResources().getStringArray(R.array.data13menu);
                break;
            case 14:
                catarray = getResources().getStringArray(R.array.data14menu);
                break;
            case 15:
                catarray = getResources().getStringArray(R.array.data15menu);
                break;
            case 16:
                catarray = getResources().getStringArray(R.array.data16menu);
                break;
            case 17:
                catarray = getResources().getStringArray(R.array.data17menu);
                break;
            case 18:
                catarray = getResources().getStringArray(R.array.data18menu);
                break;



            default:
                break;
        }

        GridView gv=findViewById(R.id.gv2);
        gv.setAdapter(new MyAdapter(this,  R.layout.list_item1,catarray));



        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent ii = new Intent(MainActivity2.this,MainActivity3.class);
                Bundle bb = new Bundle();
                // Both numbers are needed: mainid1 picks data<N>submenu in MainActivity3, and
                // mainid2 is the page index within it. So position 3 under topic 4 opens entry 3
                // of data4submenu.
                bb.putInt("mainid1", mainid1);
                bb.putInt("mainid2", position);
                ii.putExtras(bb);
                startActivity(ii);
            }
        });
    }

    /**
     * Works like the adapter in MainActivity1, with two differences: new rows are inflated from
     * list_item2, and each entry is parsed as HTML. The layout passed to the constructor only
     * reaches ArrayAdapter, because this getView never calls the superclass version.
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
            // A recycled row keeps its old text and colours, so the code below resets all three
            // for the current position on both paths.
            if(convertView == null){
                LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                tv = (TextView) li.inflate(R.layout.list_item2, parent,false);
            }else{
                tv = (TextView) convertView;
            }

            // Html.fromHtml turns markup in the resource string into styled text, so tags appear
            // as formatting rather than as literal characters.
            tv.setText(Html.fromHtml(objects[position]));
            // Alternate row colours
            if(position%2 == 0){
                // The even/odd test on position gives the same alternating pattern as the topic
                // grid: white on blue for even positions, black on white for odd ones.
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
