// Stand-ins for two library types that app.analytics.ServiceAdapter's copied code (kind 8) names
// under the generated package a2; no registry serves them under these names. No job of the app
// runs that code.
package a2

class i_2

class e_2
