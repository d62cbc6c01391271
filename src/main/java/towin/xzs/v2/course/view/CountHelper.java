/*
 * Turns a count into a short badge label; each method abbreviates large values its own way.
 */
package towin.xzs.v2.course.view;

public class CountHelper {


    public static String getCountNumberLite(int count) {
        String count_str = String.valueOf(count);
        if (count>=1000){
            // Integer division truncates, so 2500 shows "2k+"; values 100..999 all collapse to
            // "99+".
            count_str = count/1000+"k+";
        }else if(count>=100){
            count_str = "99+";
        }
        return count_str;
    }

    public static String getCountNumber(int count) {
        String count_str = String.valueOf(count);
        if (count>=10000){
            // One decimal after scaling, e.g. 12345 gives "1.2w+" and 1500 gives "1.5k+".
            count_str = String.format("%.1f",count/10000f)+"w+";
        }else if(count>=1000){
            count_str = String.format("%.1f",count/1000f)+"k+";
        }
        return count_str;
    }


    public static String getCountNumber2(int count) {
        // Zero gives an empty label so no badge text shows.
        if (count==0){
            return "";
        }
        String count_str = String.valueOf(count);
         if(count>=100){
            count_str = "99+";
        }
        return count_str;
    }
}
