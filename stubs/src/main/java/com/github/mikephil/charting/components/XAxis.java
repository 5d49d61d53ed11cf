// Stand-in for MPAndroidChart XAxis (not served): the horizontal axis of a chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
