/*
 * Holds the event that reports a switch of the rank day tab, where 1 is today and 2 is yesterday.
 */
package com.jaldavia.prize.wish.rank;

public class RankAction {

    public static class OnChangeDayTab{
        private final int day;

        public OnChangeDayTab(int day){
            this.day = day;
        }

        public int getDay(){
            return day;
        }

    }

}
