package poster.make.software.base2;

// channel for ad completion
public class AdCloseEvent {

}
