/*
 * Counts calls per string key. Every 10 seconds a daemon timer thread logs, for each key, the
 * per-second rate and the raw count, plus the mean and maximum of any response times recorded, and
 * then resets the counts. The static block calls init, and its compareAndSet ensures the timer is
 * scheduled only once. isOverFlow checks the current window's count against a per-key limit times
 * 10. That limit comes from maxTpsMap when present; initMaxTps seeds it at 500 for every KEY name,
 * and reSetTps overrides it.
 */
package com.garsabex.org.util;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TpsUtils {

	private final static Logger logger = LoggerFactory.getLogger("tpsfile");
	/**
	 * Call counters for the current 10-second window, which the timer zeroes.
	 */
	private static ConcurrentMap<String,AtomicInteger> map = new ConcurrentHashMap<>();
	/**
	 * Window length in seconds, used both as the timer period and as the divisor for the rate.
	 */
	private static final int wait=10;//10s
	private static AtomicBoolean inited = new AtomicBoolean(false);
	private static ConcurrentMap<String,AtomicInteger> maxTpsMap = new ConcurrentHashMap<>();//可配置的tps最大值
	/**
	 * Per key, times are stored under GenerateUUID ids, so two equal times never overwrite each
	 * other.
	 */
	private static ConcurrentMap<String, Map<Long,Long>> respTimeMap = new ConcurrentHashMap<>();

	static{
		init();
	}

	/**
	 * Maps store getName, not the constant name; for example, msg_ack is stored as msg-ack.
	 */
	public static enum KEY{
		db("db"),
		push("push"),
		appcheck("appcheck"),
		msg_ack("msg-ack"),
		msg_getextra("msg-getextra"),
		msg_query("msg-query"),
		msg_query_new_size("msg-query-new-size"),
		msg_update("msg-update"),
		msg_send("msg_send"),
		dubbo_sendSms("dubbo_sendSms"),
		dubbo_asynSendSms("dubbo_asynSendSms"),
		dubbo_appPush("dubbo_appPush"),
		dubbo_asynAppPush("dubbo_asynAppPush"),
		addMsgDB("addMsgDB"),
		getAppDO("getAppDO"),
		ApnsPush("ApnsPush"),
		GeTuiPush("GeTuiPush"),
		YouMengPush("YouMengPush"),
		MiPush("MiPush"),
		sms("sms"),
		retryMsg("retryMsg"),
		newOrder("newOrder"),
		getOrder("getOrder"),;

		private String name;
		private KEY(String name) {
			this.name=name;
		}
		public String getName(){
			return name;
		}
	}

	public static void init(){
		if(!inited.compareAndSet(false, true)){
			return;
		}

		// Daemon timer, so its thread never keeps the caller's JVM alive.
		Timer timer = new Timer("tps", true);
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {
					StringBuilder sb = new StringBuilder();
					for(String key:map.keySet()){
						// Read and reset in one atomic step, so no count is lost and TPS and count agree.
						int count = map.get(key).getAndSet(0);
						sb.append(key);
						sb.append(":");
						// Integer division, so 4237 calls give a rate of 423.
						sb.append(count/wait);//TPS
						sb.append(",");
						sb.append(count);
						Map<Long,Long> time=respTimeMap.get(key);
						if(time!=null&&!time.isEmpty()){
							sb.append(",");
							long maxt=0;
							long sumt=0;
							int n=0;
							// Each time leaves the map as it is read, so times added meanwhile wait for the
							// next window.
							for (Long timeKey : time.keySet()) {
								long t = time.remove(timeKey);
								n++;
								if(t>maxt){
									maxt=t;
								}
								sumt+=t;
							}
							// n is at least 1, because the map was non-empty and only this loop
							// removes entries.
							sb.append(sumt/n);
							sb.append(",");
							sb.append(maxt);
						}

						sb.append(";");
					}
					logger.warn(sb.toString());
				} catch (Exception e) {
					logger.error("",e);
				}
			}
		},wait*1000L, wait*1000L);
		initMaxTps();
	}

	public static void addRespTime(String key,long time){
		// putIfAbsent followed by get makes concurrent first callers share one map.
		respTimeMap.putIfAbsent(key, new ConcurrentHashMap<Long,Long>());
		respTimeMap.get(key).put(GenerateUUID.getUUID(), time);
	}

	public static void addTps(String key){
		map.putIfAbsent(key, new AtomicInteger());
		map.get(key).addAndGet(1);
	}

	/**
	 * Returns the raw count so far in this window, not a per-second rate.
	 */
	public static int getTps(String key){
		return (null != map.get(key)) ? map.get(key).get() : 0;
	}

	/**
	 * 监控接口调用量
	 */
	public static boolean isOverFlow(String key, int maxTps){
		if(null != map.get(key)){
			maxTps = (null != maxTpsMap.get(key)) ? maxTpsMap.get(key).get() : maxTps;
			// With the default 500, 5001 calls in one window return true; the window is fixed and
			// reset by the timer, not sliding.
			if(map.get(key).get() > maxTps * wait){
				logger.warn("overflow[" + key + "]," + map.get(key).get());
				return true;
			}
		}
		return false;
	}

	public static void reSetTps(String key, int maxTps){
		// An existing limit is updated in place by set, since putIfAbsent leaves it unchanged.
		maxTpsMap.putIfAbsent(key, new AtomicInteger(maxTps));
		maxTpsMap.get(key).set(maxTps);
	}

	private static void initMaxTps(){
		for (KEY key : KEY.values()) {
			maxTpsMap.put(key.getName(), new AtomicInteger(500));//默认没有超过500为正常情况
		}
	}


}
