package unnamed;

/**
 * Part of the stand-in for Material's date-picker internals: the picker's strings, handed on to
 * Material's own.
 */
public final class vo {
    public static final int mtrl_picker_navigate_to_year_description = com.google.android.material.R.string.mtrl_picker_navigate_to_year_description;
}
