/*
 * Declares the operations on saved records, which find a record by url in every method except
 * adding and listing.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import com.brivirex.xi_ha_xue_che.student.model.BackSave;

import java.util.List;

public interface SaveBackDao {
	
	 public void delete(String url);//删除数据

	 public int state(String url);//返回后台的状态用于判断
	 
	 public void adddata(BackSave back);//添加数据
	 
	 /**
	  * SaveBackDaoImpl matches id against the name column.
	  */
	 public List<BackSave> AllDataList(int id);//返回所有数据
	 
	 public void update(int state,String url);//更新数据
	 
	 public boolean isExists(String url);
	 
	 public void updateLocal(int state,String url);//更新本地状态
	 
	 public int Local_state(String url);//返回本地状态
	 
}
