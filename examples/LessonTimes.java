import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import pl.jalrelix.rozmowkianggre.Data;

/**
 * Example caller of Data, run against the compiled library:
 * java -cp target/classes examples/LessonTimes.java [lesson number]
 * With a lesson number it prints that lesson and the clip of each of its phrases; otherwise it
 * lists the lessons.
 */
public class LessonTimes {

    public static void main(String[] args) throws UnsupportedEncodingException {
        // The titles hold "ú" and "é": write UTF-8 whatever the locale's default charset is.
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        // A missing, non-numeric or out-of-range argument gives 0, which lists the lessons
        // instead.
        int lesson = args.length > 0 ? lessonNumber(args[0]) : 0;
        if (lesson == 0) {
            for (int i = 0; i < Data.LESSONS.length; i++) {
                // Each TIMES row holds a start and a duration per phrase, so the phrase count is
                // half its length.
                out.println((i + 1) + ". " + Data.LESSONS[i][1] + " (" + Data.TIMES[i].length / 2 + " phrases)");
            }
            return;
        }
        String[] row = Data.LESSONS[lesson - 1];
        out.println(row[1] + " | " + row[0] + " | " + row[2] + " | " + row[3]);
        String[] times = Data.TIMES[lesson - 1];
        for (int i = 0; i < times.length; i += 2) {
            BigDecimal start = new BigDecimal(times[i]);
            // The second value is a duration, not an end: "12.5" and "3.25" give an end of 15.75.
            BigDecimal end = start.add(new BigDecimal(times[i + 1]));
            out.println((i / 2 + 1) + ": " + seconds(start) + " - " + seconds(end) + " s");
        }
    }

    /** The lesson number given, or 0 when it is not one of the lessons. */
    private static int lessonNumber(String arg) {
        try {
            int n = Integer.parseInt(arg);
            return n >= 1 && n <= Data.LESSONS.length ? n : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String seconds(BigDecimal value) {
        // toPlainString keeps a stripped 10 from printing as "1E+1", and "15.50" prints as "15.5".
        return value.stripTrailingZeros().toPlainString();
    }
}
