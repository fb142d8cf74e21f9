// Stand-in for a RevenueCat billing use-case listener that app.analytics.TaskRunner (kind 4) names
// under the generated name b_2; RevenueCat's own build names it otherwise. No job of the app runs it.
package com.revenuecat.purchases.google.usecase

class b_2
