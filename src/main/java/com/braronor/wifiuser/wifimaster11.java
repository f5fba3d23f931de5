/*
 * Screen showing details of the current Wi-Fi link. It takes the SSID and frequency from the
 * launching intent, reads the live RSSI, styles a line chart, and plots a curve whose point count
 * is the signal level on a five-step scale. Tapping the signal-strength row opens SignalStrength.
 * Order matters: views are bound before setupChart writes to them, and the chart is configured
 * before loadChartData fills it.
 */
package com.braronor.wifiuser;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.braronor.wifiuser.Activity.SignalStrength;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BaseChartData;
import unnamed.ChartDataProvider;
import unnamed.ChartEntry;
import unnamed.FillLevelFormatter;
import unnamed.LineChartData;
import unnamed.LineDataSource;
import unnamed.LineSeries;
import unnamed.ValueAxis;
import unnamed.WifiDetails;
import unnamed.WifiUtils;

public class wifimaster11 extends BaseActivity implements View.OnClickListener{
    public LineChart chart;
    public LinearLayout signalstrength;
    public TextView signalst,ssid1,frequency;
    /**
     * Both come from intent extras and are null when those extras are absent.
     */
    public String ssid,frequency1;


    public void bindViews() {

        ssid1=findViewById(R.id.ssid1);
        signalst =findViewById(R.id.signalst);
        frequency=findViewById(R.id.frequency);
       chart =findViewById(R.id.chart);
        signalstrength=findViewById(R.id.signalstrength);
        signalstrength.setOnClickListener( this );


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifimaster11);
        WifiDetails.refresh();
        Intent intent = getIntent();
        ssid= intent.getStringExtra("ssid");
        intent.getStringExtra("signalst");
        frequency1= intent.getStringExtra("frequency");



            bindViews();
            setupChart();

                WifiManager wifiMgr = WifiUtils.getWifiManager(getApplicationContext());
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                // calculateSignalLevel maps the RSSI onto 0 to numberOfLevels - 1, so level runs
                // from 0 to 4. An RSSI at or below -100 dBm gives 0, and one at or above -55 dBm
                // gives 4.
                int numberOfLevels = 5;
        int level = WifiManager.calculateSignalLevel(wifiInfo
                .getRssi(), numberOfLevels);
                Log.e("signalstrength", "" + level);
            // level sets how many points are plotted, and -10 is passed as diff. Each value is
            // then Math.random() times -9, so it lies above -9 and at most 0. A level of 3 plots
            // points at x 0, 1 and 2, and a level of 0 plots none.
            loadChartData(level,-10);



    }








    @Override
    public void onClick(View v) {
        // Only the signal-strength row is registered with this listener, so its id is the only one
        // handled.
        int id = v.getId();
        switch (id) {

            case R.id.signalstrength:
                Intent intent=new Intent(getApplicationContext(), SignalStrength.class);
                startActivity(intent);
                break;

        }
    }
    public void setupChart()
    {

        try {
            // A quoted SSID such as "Home" in quotes splits into an empty string and Home, so
            // index 1 is the bare name. An unquoted SSID leaves no index 1, and a null one cannot
            // be split. Both throw, and the empty catch leaves the label unchanged.
            String[] separated = ssid.split("\"");
            String name=separated[1];
            ssid1.setText("Connected :"+name);
        }catch (Exception e){}

        // The RSSI is read live here rather than taken from the intent, and is shown as, for
        // example, -62dbm.
        int rssi = WifiUtils.getWifiInfo(getApplicationContext()).getRssi();
        signalst.setText(rssi+"dbm");
        // If the frequency extra is missing, string concatenation shows it as nullMHz.
        frequency.setText(frequency1+"MHz");
        // Zero offsets let the plot fill the whole view, which is why the axis labels below are
        // drawn inside the chart.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setBackgroundColor(Color.rgb(255, 129, 79));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);

        chart.getXAxis().setEnabled(false);

        ValueAxis y = chart.getAxisLeft();

        // Resources.getFont(int) is available from API 26 onward.
        Typeface tf = getResources().getFont( R.font.calibrib);

        y.setTypeface(tf);
        y.setLabelCount(6, false);
        y.setTextColor(Color.WHITE);
        y.setPosition( ValueAxis.LabelPosition.INSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.WHITE);

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);

        chart.animateXY(2000, 2000);
        chart.invalidate();


    }

    /**
     * Either replaces the entries of the chart's first dataset or, when the chart has no data yet,
     * builds a styled cubic curve dataset and sets it as the chart's data.
     */
    public final void loadChartData(int level,float diff) {
        ArrayList<ChartEntry> values = new ArrayList<ChartEntry>();

        // random values between 0 and diff + 1
        for (int i = 0; i < level; i++) {
            double val = (Math.random() * (diff + 1));
            values.add(new ChartEntry(i, (float) val));
        }

        // On the first call the chart has no data, so the else branch runs. A repeat call reuses
        // the existing dataset and only tells the chart that its data changed.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineSeries) chart.getData().getDataSetByIndex(0)).setEntries(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineSeries set1 =
                    new LineSeries(values, "DataSet 1");
            set1.setMode(LineSeries.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighlightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.WHITE);
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new FillLevelFormatter() {
                @Override
                public float getFillLinePosition(LineDataSource e, ChartDataProvider handler) {
                    // The fill reaches down to the left axis minimum, which is read each time the
                    // fill is drawn.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data set
            BaseChartData data =
                    new LineChartData(set1);
            data.setValueTextSize(9f);
            // Point values are hidden, so only the filled line shows.
            data.setDrawValues(false);
            chart.setData(data);
        }

    }
}
