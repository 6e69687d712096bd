/*
 * Declares how per-thread download progress is stored: rows are inserted, listed and deleted by
 * file url, and updated and checked by url together with thread id.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import com.brivirex.xi_ha_xue_che.student.model.ThreadInfo;

import java.util.List;

public interface ThreadDAO {
	
//	插入线程信息
	public void insertThread(ThreadInfo threadInfo);
	
//	删除线程信息
	public void deleteThread(String url);
	
//	更新线程信息
	public void updateThread(String url,int thread_id,int finished);
	
//	查询文件的线程信息
	public List<ThreadInfo> getThreads(String url);
	
//	判断线程是否存在
	public boolean isExists(String url,int thread_id);

	
}
