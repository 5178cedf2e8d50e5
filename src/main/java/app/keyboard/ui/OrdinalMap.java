package app.keyboard.ui;

/** Maps the ordinals of a four-value enum to switch indices. */
public abstract class OrdinalMap
{

	public static final int[] ordinalMap = new int[enums.EnumValues.valuesOf(4).length];
	
	static
	{
		// Values start at 1, leaving 0 as the default of any slot not assigned.
		ordinalMap[0] = 1;
		ordinalMap[3] = 2;
		ordinalMap[2] = 3;
		try
		{
			ordinalMap[1] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
			
		}
	}
	
}
