package app.network

/** What the component's provider 15 builds; it takes nothing from the dependencies it resolves. */
class TrafficInspector
