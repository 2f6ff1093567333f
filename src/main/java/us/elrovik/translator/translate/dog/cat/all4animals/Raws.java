/*
 * Raw sound resource IDs that Results draws from at random: 18 for dogs, 9 for cats and 4 for
 * birds. Each array must stay non-empty, because nextInt(0) throws.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

public class Raws {

	public static int[] DOG = { R.raw.dog, R.raw.dog2, R.raw.dog_, R.raw.dog11,
		R.raw.dog12, R.raw.dog13, R.raw.dog14, R.raw.dog3,
		R.raw.dog4, R.raw.dog5, R.raw.dog15, R.raw.dog16, 
		R.raw.dog21, R.raw.dog22, R.raw.dog23, R.raw.dog24, 
		R.raw.dog25, R.raw.dog26};
	public static int[] CAT = { R.raw.cat, R.raw.cat2, R.raw.cat_, 
		R.raw.cat3, R.raw.cat4, R.raw.cat17, R.raw.cat18, 
		R.raw.cat5, R.raw.cat6};
	public static int[] BIRD = { R.raw.bird, R.raw.bird2, R.raw.bird_, 
		R.raw.bird3};
}
