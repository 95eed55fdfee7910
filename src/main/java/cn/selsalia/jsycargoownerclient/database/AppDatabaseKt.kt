/*
 * File name under which Room creates and opens the database.
 */
package cn.selsalia.jsycargoownerclient.database

const val DATABASE_NAME = "driver_client.db"
