/*
 * Stand-in for the phone ad SDK's manager, which is not rebuilt here: it only records and prints
 * each request for a new ad.
 */
package ads;

public final class AdManager {
	public int refreshCount;

	public void refresh() {
		refreshCount++;
		System.out.println("AdManager: new ad requested");
	}
}
