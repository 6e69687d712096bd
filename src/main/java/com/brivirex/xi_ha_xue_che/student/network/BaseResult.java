/*
 * An empty Serializable type that adds nothing but its fixed serialVersionUID.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import java.io.Serializable;

/**
 * The type that a NetWorkCallBack is made for; the replies themselves are read as text.
 */
public class BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
}
