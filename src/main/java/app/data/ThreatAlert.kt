/*
 * Describes one alert, a row of the Room table alerts, whose createdAt defaults to the moment the
 * object is built, in epoch milliseconds.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alerts")
data class ThreatAlert(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: ThreatType,
    val title: String,
    val detail: String,
    val domain: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val acknowledged: Boolean = false,
)
