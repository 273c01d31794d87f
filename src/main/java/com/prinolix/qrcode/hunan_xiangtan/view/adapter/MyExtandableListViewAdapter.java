/*
 * Drives the real-time bus screen's expandable list. Each group is a nearby station with its
 * distance, and its children are the lines serving that station, with direction and how far away
 * the next bus is. Groups are read from groupList by index and children from childMap keyed by the
 * same group index, so every group position needs an entry in the map. Both collections are public
 * and held by reference, so callers can change them and have the list redrawn. Row views are
 * recycled through holders stored in each view's tag.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusLineBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusStationBean;

import java.util.List;
import java.util.Map;

public class MyExtandableListViewAdapter extends BaseExpandableListAdapter {


    private Context context;
    public List<TimeBusStationBean.NearLinesBean> groupList;
    /**
     * The key is the group position, not a station id.
     */
    public Map<Integer, List<TimeBusLineBean.LinesBean>> childMap;


    public MyExtandableListViewAdapter(Context context, List<TimeBusStationBean.NearLinesBean> groupList, Map<Integer, List<TimeBusLineBean.LinesBean>> childMap) {
        this.context = context;
        this.groupList = groupList;
        this.childMap = childMap;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMap.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            // Inflating with the parent but with attachToRoot false lets the row keep the layout
            // params from its XML while the list attaches it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtimebushome_parent, parent, false);
            holder = new GroupViewHolder();
            holder.tvSite = (TextView) convertView.findViewById(R.id.tv_site);
            holder.tvMile = (TextView) convertView.findViewById(R.id.tv_miles);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String stationname = groupList.get(groupPosition).getSn();
        // Only position 0 gets the nearest-station label, so groupList is expected to be ordered
        // nearest first.
        if(groupPosition == 0){
            stationname = stationname + " （离我最近）";
        }
        holder.tvSite.setText(stationname);
        // The distance's string form drives the label: an empty string hides it, and any other
        // value is shown as an approximate count of meters.
        String miles = String.valueOf(groupList.get(groupPosition).getDistance());
        if (TextUtils.isEmpty(miles)) {
            holder.tvMile.setVisibility(View.GONE);
        } else {
            holder.tvMile.setVisibility(View.VISIBLE);

            // Keeps one digit after the point: in "123.456" the point is at index 3, so
            // substring(0, 5) gives "123.4" and the text reads "约123.4米".
            if (miles.contains(".")) {
                holder.tvMile.setText("约" + miles.substring(0, miles.indexOf(".") + 2) + "米");
            } else {
                holder.tvMile.setText("约" + miles + "米");

            }
        }

        // The arrow is set in both branches because a recycled view keeps its last arrow.
        if (isExpanded) {
            holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));

        } else {
            holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));

        }


        return convertView;
    }

    public static class GroupViewHolder {
        TextView tvSite;
        TextView tvMile;
        ImageView iv_arrow;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtimebushome_son, parent, false);
            holder = new ChildViewHolder();
            holder.tv_route = (TextView) convertView.findViewById(R.id.tv_route);
            holder.tv_next = (TextView) convertView.findViewById(R.id.tv_next);
            holder.iv_station_no = (TextView) convertView.findViewById(R.id.iv_station_no);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.tv_route.setText(childMap.get(groupPosition).get(childPosition).getLine().getName());


        // The line name and end station come from the line object; the stop state is read
        // separately and may be absent.
        TimeBusLineBean.LinesBean linesBean = childMap.get(groupPosition).get(childPosition);
        holder.tv_route.setText(linesBean.getLine().getName());
        holder.tv_next.setText("开往："+linesBean.getLine().getEndSn());
        // A missing state is shown as no bus, the same as value -2.
        TimeBusLineBean.LinesBean.StnStateBean stnstateBean = linesBean.getStnState();
        if(stnstateBean == null){
            holder.iv_station_no.setText("无车");
        }else{
            int value = stnstateBean.getValue();
            // -2 means no bus, -1 means arrived and 0 means about to arrive. Any other value is
            // printed as a count of stops, so 3 shows "3站".
            switch (value){
                case -2:
                    holder.iv_station_no.setText("无车");
                    break;
                case -1:
                    holder.iv_station_no.setText("已到站");
                    break;
                case 0:
                    holder.iv_station_no.setText("即将到站");
                    break;
                default:
                    holder.iv_station_no.setText(value+"站");
                    break;
            }

        }

        return convertView;
    }

    public static class ChildViewHolder {

        TextView tv_route;
        TextView tv_next;
        TextView iv_station_no;
    }

    /**
     * Returning true lets child rows receive click events from the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
