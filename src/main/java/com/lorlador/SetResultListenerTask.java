package com.lorlador;

final class SetResultListenerTask implements Runnable {
    final StatsTracker owner;

    SetResultListenerTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        owner.submitParams();
        StatsStore statsStore = owner.statsStore;
        String s = StatsStore.request(TrackerConfig.userAccountUrl, owner.buildQueryString());
        if (s == null || s.trim().equals("")) {
            owner.userId = s;
            owner.handler.post(owner.sendRunnable);
		}
        else{
	        owner.userId = StatsTracker.optJsonString(s, "status");
	        if (owner.userId == null) {
	        	owner.userId = s;
	        	owner.handler.post(owner.sendRunnable);
			}
			else if(!owner.userId.equals("1")){
				owner.handler.post(owner.sendRunnable);
			}
			else{
		        String s1 = StatsTracker.getJsonString(s, "user_account");
		        String s2 = StatsTracker.getJsonString(s, "currency_name");
		        String s3 = StatsTracker.getJsonString(s, "display");
		        if (s3 != null) {
	            	if (s3.equals("1")) {
	            		PrefsStore.getInstance(owner.context)
	    		            .putString("is_show_money_key", "true");
	            	} else if (s3.equals("0")) {
	            		PrefsStore.getInstance(owner.context)
			            .putString("is_show_money_key", "false");
	            	}
				}
		        if (!s1.matches("\\d+")) {
		        	owner.handler.post(owner.sendRunnable);
		            return;
				}
		        long l = Long.parseLong(s1);
		        if (l < 0L) {
		        	owner.handler.post(owner.sendRunnable);
		            return;
				}
		        StatsTracker.setTimestampAndUrl(owner, l, s2);
		        owner.handler.post(owner.retryRunnable);
			}
        }
    }
}
