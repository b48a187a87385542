/*
 * Works out when a pending order is due and how much slack it has, rolling the due time forward in
 * fixed steps once the current time is past the allowed window. buildTime reads minute counts from
 * PendingOrderSimpleDto and builds three Calendars from its create date. It returns the due time,
 * the margin end and whether any rollover happened, all in an OrderPendingDates.
 */
package net.milevik.shop.main.ui;

import java.util.Calendar;

import net.milevik.dtos.orders.PendingOrderSimpleDto;

public class OrderPendingTimeController {


    public static OrderPendingDates buildTime(PendingOrderSimpleDto orderPendingDto){
        OrderPendingDates result = new OrderPendingDates();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(orderPendingDto.getCreateDate());

        Calendar now = Calendar.getInstance();

        // Each minute value is truncated to whole minutes by intValue, so 12.9 adds 12.
        calendar.add(Calendar.MINUTE, Double.valueOf(orderPendingDto.getOrderToCompleteMinutes()).intValue());
        Calendar margen = Calendar.getInstance();
        margen.setTime(calendar.getTime());
        margen.add(Calendar.MINUTE, Double.valueOf(orderPendingDto.getOrderMargenToCompleteMinutes())
                .intValue());
        // limitFinal is due plus margin minus before minutes. Example: created 10:00, complete 30,
        // margin 10, before 5 gives due 10:30, margen 10:40 and limitFinal 10:35.
        Calendar limitFinal = Calendar.getInstance();
        limitFinal.setTime(calendar.getTime());
        limitFinal.add(Calendar.MINUTE, Double.valueOf(orderPendingDto.getOrderMargenToCompleteMinutes())
                .intValue());
        limitFinal.add(Calendar.MINUTE, Double.valueOf(orderPendingDto.getOrderBeforeToCompleteMinutes())
                .intValue() * -1);
        boolean updateTime = false;
        // While now is later than limitFinal, the due time moves forward by the after minutes,
        // margen becomes due plus after, and that value becomes the new limit. With after 15 and
        // now 10:50, one pass gives due 10:45 and margen and limit 11:00. The loop then ends with
        // newTime true.
        while (now.after(limitFinal)){
            calendar.add(Calendar.MINUTE, Double.valueOf(orderPendingDto.getOrderAfterCompleteMinutes())
                    .intValue());
            margen.setTime(calendar.getTime());
            margen.add(Calendar.MINUTE, Double.valueOf(orderPendingDto.getOrderAfterCompleteMinutes())
                    .intValue());
            limitFinal.setTime(margen.getTime());
            updateTime = true;
        }
        result.setCalendar(calendar);
        result.setMargen(margen);
        result.setNewTime(updateTime);
        return result;
    }

    /**
     * Plain holder for buildTime's result: calendar is the due time and margen the end of its
     * margin.
     */
    public static class OrderPendingDates {
        private Calendar calendar;
        private Calendar margen;
        private boolean newTime;

        public OrderPendingDates() {
        }

        public OrderPendingDates(Calendar calendar, Calendar margen, boolean newTime) {
            this.calendar = calendar;
            this.margen = margen;
            this.newTime = newTime;
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getMargen() {
            return margen;
        }

        public void setMargen(Calendar margen) {
            this.margen = margen;
        }

        public boolean isNewTime() {
            return newTime;
        }

        public void setNewTime(boolean newTime) {
            this.newTime = newTime;
        }
    }
}
