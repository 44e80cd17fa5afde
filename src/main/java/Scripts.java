/**
 * Paired static int tables in which each scriptN matches its actionsN in length, and scripts 3 to
 * 5 share script1's array.
 */
final class Scripts {
	public final static int script1 [] = {1,0,1,0},actions1[] = {0,1,4,1},
		script2 [] = {1,0,1,0,1,0,1,0},
		actions2 [] = {0,1,6,1,4,1,2,1},

		script3 [] = script1,
		actions3 [] = {2,1,6,1},

		script4 [] = script1,
		actions4 [] = {4,1,0,1},

		script5 [] = script1,
		actions5 [] = {6,1,2,1},

		script6 [] = {1},
		actions6 [] = {0};
}
