package unnamed;

/**
 * Part of the stand-in for Material's date-picker internals: the picker's layouts, handed on to
 * Material's own.
 */
public final class to {
    public static final int mtrl_calendar_year = com.google.android.material.R.layout.mtrl_calendar_year;
}
