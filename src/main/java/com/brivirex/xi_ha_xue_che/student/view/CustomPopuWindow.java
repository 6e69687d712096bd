package com.brivirex.xi_ha_xue_che.student.view;

/**
 * 自定义popupwindow
 */
public class CustomPopuWindow {
}
