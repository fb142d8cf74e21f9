// Stand-in for the Compose value that ActionFunctionReference's last kind hands on under a
// generated name; no registry serves it under this name. No job of the app runs it.
package y0

class k_2
