package com.lorlador;

final class SetResultListenerTask implements Runnable {
    final StatsTracker owner;

    SetResultListenerTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    /**
     * Every outcome except a "1" status with a valid numeric balance posts sendRunnable.
     */
    @Override
	public final void run() {
        owner.submitParams();
        String s = StatsStore.request(TrackerConfig.userAccountUrl, owner.buildQueryString());
        if (s == null || s.trim().equals("")) {
            owner.accountStatus = s;
            owner.handler.post(owner.sendRunnable);
		}
        else{
	        owner.accountStatus = StatsTracker.optJsonString(s, "status");
	        if (owner.accountStatus == null) {
	        	owner.accountStatus = s;
	        	owner.handler.post(owner.sendRunnable);
			}
			else if(!owner.accountStatus.equals("1")){
				owner.handler.post(owner.sendRunnable);
			}
			else{
		        String userAccount = StatsTracker.getJsonString(s, "user_account");
		        String currencyName = StatsTracker.getJsonString(s, "currency_name");
		        String display = StatsTracker.getJsonString(s, "display");
		        // display values other than "1" or "0" leave is_show_money_key unchanged.
		        if (display != null) {
	            	if (display.equals("1")) {
	            		PrefsStore.getInstance(owner.context)
	    		            .putString("is_show_money_key", "true");
	            	} else if (display.equals("0")) {
	            		PrefsStore.getInstance(owner.context)
			            .putString("is_show_money_key", "false");
	            	}
				}
		        // Only plain digit strings pass. A value with more than 19 digits still makes
		        // parseLong throw NumberFormatException.
		        if (!userAccount.matches("\\d+")) {
		        	owner.handler.post(owner.sendRunnable);
		            return;
				}
		        long balance = Long.parseLong(userAccount);
		        if (balance < 0L) {
		        	owner.handler.post(owner.sendRunnable);
		            return;
				}
		        StatsTracker.updateBalance(owner, balance, currencyName);
		        owner.handler.post(owner.retryRunnable);
			}
        }
    }
}
